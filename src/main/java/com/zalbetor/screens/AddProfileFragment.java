/*
 * Inflates the profile form, hides its toolbar, and wires seven flag controls and a save button.
 * The save listener receives the ten editors and seven controls. The string fields hold the form's
 * values, and the validators read those fields, so the fields must be filled before any check
 * runs. Times are H:M:S with 24-hour bounds, and custom dates are strict dd/MM/yyyy. matchesTime
 * compares two timestamps in another pattern.
 */
package com.zalbetor.screens;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zalbetor.callmanager.CallController;
import com.zalbetor.callmanager.R;

import java.text.SimpleDateFormat;

/**
 * Scheduler tab: the form of a call and SMS profile, saved by SaveProfileListener.
 */
public class AddProfileFragment extends Fragment {
    /**
     * Text fields start empty and flags start as "No" until the form's listeners change them.
     */
    CallController callController = new CallController();
    String profileName = "";
    String number = "";
    String message = "";
    String everyDayTime = "";
    String weekDay = "";
    String weeklyTime = "";
    String dayOfMonth = "";
    String monthlyTime = "";
    String customDate = "";
    String customTime = "";
    String everyDayEnabled = "No";
    String weeklyEnabled = "No";
    String monthlyEnabled = "No";
    String customEnabled = "No";
    String enableFlag = "No";
    String secondFlag = "No";
    String thirdFlag = "No";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.loanprofilelock, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tab shares the profile screen's form; its toolbar belongs to that screen.
        view.findViewById(R.id.toolbar).setVisibility(View.GONE);
        // checkBox1 to checkBox4 get flag indexes 0 to 3.
        AppCompatCheckBox[] checkBoxes = {(AppCompatCheckBox) view.findViewById(R.id.checkBox1), (AppCompatCheckBox) view.findViewById(R.id.checkBox2),
                (AppCompatCheckBox) view.findViewById(R.id.checkBox3), (AppCompatCheckBox) view.findViewById(R.id.checkBox4)};
        // The order switch3, switch1, switch2 gives them indexes 4, 5 and 6. ProfileData shows the
        // same switches as the enable, second and third flags.
        SwitchCompat[] switches = {(SwitchCompat) view.findViewById(R.id.switch3), (SwitchCompat) view.findViewById(R.id.switch1),
                (SwitchCompat) view.findViewById(R.id.switch2)};
        for (int i = 0; i < 4; i++) {
            checkBoxes[i].setOnCheckedChangeListener(new ProfileFlagListener(this, i));
        }
        for (int i = 0; i < 3; i++) {
            switches[i].setOnCheckedChangeListener(new ProfileFlagListener(this, 4 + i));
        }
        // The editors are passed as 1, 2, 9, 3, 4, 5, 6, 7, 8, 10, which follows the field order
        // here and ProfileData's mapping, where editText9 holds the message and editText10 the
        // custom time.
        view.findViewById(R.id.button1).setOnClickListener(new SaveProfileListener(this,
                (EditText) view.findViewById(R.id.editText1), (EditText) view.findViewById(R.id.editText2),
                (EditText) view.findViewById(R.id.editText9), (EditText) view.findViewById(R.id.editText3),
                (EditText) view.findViewById(R.id.editText4), (EditText) view.findViewById(R.id.editText5),
                (EditText) view.findViewById(R.id.editText6), (EditText) view.findViewById(R.id.editText7),
                (EditText) view.findViewById(R.id.editText8), (EditText) view.findViewById(R.id.editText10),
                checkBoxes[0], checkBoxes[1], checkBoxes[2], checkBoxes[3], switches[0], switches[1], switches[2]));
    }

    /**
     * Passes the key profilename and the current name to the controller's hasScheduledEntry.
     */
    boolean isProfileDuplicate() {
        return this.callController.hasScheduledEntry("profilename", this.profileName);
    }

    /** A time of day as H:M:S. */
    static boolean isTime(String time) {
        // For example, "9:05:00" passes, while "24:00:00" and "9:05" fail; null or non-numeric
        // parts are caught and give false.
        try {
            String[] parts = time.split(":");
            return parts.length == 3 && isInRange(parts[0], 0, 23) && isInRange(parts[1], 0, 59) && isInRange(parts[2], 0, 59);
        } catch (Exception e) {
            return false;
        }
    }

    static boolean isInRange(String value, int min, int max) {
        try {
            // Surrounding spaces are trimmed, so " 7" counts as 7; a null value throws inside the
            // try and gives false.
            int number = Integer.parseInt(value.trim());
            return number >= min && number <= max;
        } catch (Exception e) {
            return false;
        }
    }

    boolean isEveryDayTimeValid() {
        return isTime(this.everyDayTime);
    }

    /** 1 is Sunday through 7 Saturday, as Calendar numbers the days of the week. */
    boolean isWeekDayValid() {
        return isInRange(this.weekDay, 1, 7);
    }

    boolean isWeeklyTimeValid() {
        return isTime(this.weeklyTime);
    }

    boolean isDayOfMonthValid() {
        // Only 1 to 31 is checked, so "0" and "32" fail whatever the month.
        return isInRange(this.dayOfMonth, 1, 31);
    }

    boolean isMonthlyTimeValid() {
        return isTime(this.monthlyTime);
    }

    /** A real dd/MM/yyyy date, so 31/02/2024 is refused, and a time of day. */
    boolean isCustomValid() {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            // Non-lenient parsing refuses values that do not exist; 29/02 passes only in a leap
            // year.
            sdf.setLenient(false);
            sdf.parse(this.customDate);
            return isTime(this.customTime);
        } catch (Exception e) {
            return false;
        }
    }

    /** True when target, as "MM/dd/yyyy H:M:S", lies after now. */
    boolean matchesTime(String now, String target) {
        try {
            // after is strict, so equal times give false, as does either string failing to parse.
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy H:m:s");
            return sdf.parse(target).after(sdf.parse(now));
        } catch (Exception e) {
            return false;
        }
    }
}
