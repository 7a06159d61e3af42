/*
 * Validates and saves a call and SMS schedule profile when the add-profile save button is clicked.
 * It copies every text field into AddProfileFragment, requires a name and number, rejects
 * duplicates, then checks each schedule section whose enabled flag is "Yes". A valid profile gets
 * a random id not already stored and is written through CallController.addProfile. Any section due
 * today at the current time of day is passed straight to CallSmsScheduleReceiver.scheduleAlarm.
 * After a successful save, the fragment's strings are emptied and the toggles unchecked; each
 * outcome is reported with a toast.
 */
package com.zalbetor.screens;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zalbetor.callmanager.CallController;
import com.zalbetor.callmanager.CallSmsScheduleReceiver;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class SaveProfileListener implements View.OnClickListener {
    final EditText nameField;
    final EditText numberField;
    final EditText messageField;
    final EditText everyDayTimeField;
    final EditText weekDayField;
    final EditText weeklyTimeField;
    final EditText dayOfMonthField;
    final EditText monthlyTimeField;
    final EditText customDateField;
    final EditText customTimeField;
    /**
     * The four checkboxes and three switches are only unchecked after a successful save. Which
     * sections are enabled is read from the fragment's "Yes"/"No" strings, not from these views.
     */
    final AppCompatCheckBox everyDayCheck;
    final AppCompatCheckBox weeklyCheck;
    final AppCompatCheckBox monthlyCheck;
    final AppCompatCheckBox customCheck;
    final SwitchCompat enableSwitch;
    final SwitchCompat secondSwitch;
    final SwitchCompat thirdSwitch;
    /**
     * This listener both calls the fragment's validators and writes its string fields, so after a
     * click the fragment holds the input from that click.
     */
    final AddProfileFragment fragment;

    SaveProfileListener(AddProfileFragment fragment, EditText nameField, EditText numberField,
                        EditText messageField, EditText everyDayTimeField, EditText weekDayField,
                        EditText weeklyTimeField, EditText dayOfMonthField, EditText monthlyTimeField,
                        EditText customDateField, EditText customTimeField, AppCompatCheckBox everyDayCheck,
                        AppCompatCheckBox weeklyCheck, AppCompatCheckBox monthlyCheck, AppCompatCheckBox customCheck,
                        SwitchCompat enableSwitch, SwitchCompat secondSwitch, SwitchCompat thirdSwitch) {
        this.fragment = fragment;
        this.nameField = nameField;
        this.numberField = numberField;
        this.messageField = messageField;
        this.everyDayTimeField = everyDayTimeField;
        this.weekDayField = weekDayField;
        this.weeklyTimeField = weeklyTimeField;
        this.dayOfMonthField = dayOfMonthField;
        this.monthlyTimeField = monthlyTimeField;
        this.customDateField = customDateField;
        this.customTimeField = customTimeField;
        this.everyDayCheck = everyDayCheck;
        this.weeklyCheck = weeklyCheck;
        this.monthlyCheck = monthlyCheck;
        this.customCheck = customCheck;
        this.enableSwitch = enableSwitch;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
    }

    public void onClick(View v) {
        try {
            // All ten fields are copied before any check, so the fragment's argument-less
            // validators and isProfileDuplicate run against the text as it is now.
            this.fragment.profileName = this.nameField.getText().toString();
            this.fragment.number = this.numberField.getText().toString();
            this.fragment.message = this.messageField.getText().toString();
            this.fragment.everyDayTime = this.everyDayTimeField.getText().toString();
            this.fragment.weekDay = this.weekDayField.getText().toString();
            this.fragment.weeklyTime = this.weeklyTimeField.getText().toString();
            this.fragment.dayOfMonth = this.dayOfMonthField.getText().toString();
            this.fragment.monthlyTime = this.monthlyTimeField.getText().toString();
            this.fragment.customDate = this.customDateField.getText().toString();
            this.fragment.customTime = this.customTimeField.getText().toString();
            // The name is checked first, then the number. Each failure returns after its own toast
            // in the matching else branch near the end of the method.
            if (!this.fragment.profileName.equals("") && this.fragment.profileName != null) {
                if (!this.fragment.number.equals("") && this.fragment.number != null) {
                    // Duplicates are rejected before any schedule section is validated.
                    if (this.fragment.isProfileDuplicate()) {
                        Toast.makeText(CallController.appContext, "Profile already exists", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (this.fragment.isEveryDayTimeValid() || !this.fragment.everyDayEnabled.equals("Yes")) {
                        if (this.fragment.isWeekDayValid() || !this.fragment.weeklyEnabled.equals("Yes")) {
                            if (this.fragment.isWeeklyTimeValid() || !this.fragment.weeklyEnabled.equals("Yes")) {
                                if (this.fragment.isDayOfMonthValid() || !this.fragment.monthlyEnabled.equals("Yes")) {
                                    if (this.fragment.isMonthlyTimeValid() || !this.fragment.monthlyEnabled.equals("Yes")) {
                                        if (this.fragment.isCustomValid() || !this.fragment.customEnabled.equals("Yes")) {
                                            // pick an id not yet used by a stored entry, giving up after 100 tries
                                            String uniqueID = this.fragment.callController.generateRandomId();
                                            boolean repeat = true;
                                            int i = 0;
                                            // i counts only regenerations, so at most 101 ids are
                                            // produced: the first one plus up to 100 retries.
                                            while (repeat && i < 100) {
                                                if (this.fragment.callController.hasScheduledEntry("uniqueid", uniqueID)) {
                                                    uniqueID = this.fragment.callController.generateRandomId();
                                                    i++;
                                                } else {
                                                    repeat = false;
                                                }
                                            }
                                            // addProfile gets the files directory and the file
                                            // name separately, then name, number, the three flag
                                            // strings, message, each section's enabled flag with
                                            // its values, and the id last. A false return shows
                                            // "Failed" and leaves every field and view as it was.
                                            if (this.fragment.callController.addProfile(CallController.appContext.getFilesDir().getPath(), "/callandsmsscheduler.txt", this.fragment.profileName, this.fragment.number, this.fragment.enableFlag, this.fragment.secondFlag, this.fragment.thirdFlag, this.fragment.message, this.fragment.everyDayEnabled, this.fragment.everyDayTime, this.fragment.weeklyEnabled, this.fragment.weekDay, this.fragment.weeklyTime, this.fragment.monthlyEnabled, this.fragment.dayOfMonth, this.fragment.monthlyTime, this.fragment.customEnabled, this.fragment.customDate, this.fragment.customTime, uniqueID)) {
                                                boolean secondFlag;
                                                boolean thirdFlag;
                                                boolean enableFlag;
                                                CallSmsScheduleReceiver scheduleReceiver;
                                                String number;
                                                String message;
                                                String profileName;
                                                // Scheduling is best effort. Any exception in this
                                                // block, such as a malformed time or date, is
                                                // swallowed, and the reset and success toast still
                                                // follow because the profile is already saved.
                                                try {
                                                    Calendar calendar = Calendar.getInstance();
                                                    // DAY_OF_WEEK runs from 1 for Sunday to 7 for
                                                    // Saturday, so weekDay must use that numbering to
                                                    // match today. DAY_OF_MONTH runs from 1 to 31.
                                                    int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                                                    int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                                                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                                                    scheduleReceiver = new CallSmsScheduleReceiver();
                                                    number = this.fragment.number;
                                                    message = this.fragment.message;
                                                    profileName = this.fragment.profileName;
                                                    int hour;
                                                    int minute;
                                                    int seconds;
                                                    String[] timeParts;
                                                    Calendar calendar1;
                                                    String formattedDate;
                                                    // Anything but exactly "Yes" becomes false when
                                                    // passed to scheduleAlarm.
                                                    if (this.fragment.secondFlag.equals("Yes")) {
                                                        secondFlag = true;
                                                    } else {
                                                        secondFlag = false;
                                                    }
                                                    if (this.fragment.thirdFlag.equals("Yes")) {
                                                        thirdFlag = true;
                                                    } else {
                                                        thirdFlag = false;
                                                    }
                                                    if (this.fragment.enableFlag.equals("Yes")) {
                                                        enableFlag = true;
                                                    } else {
                                                        enableFlag = false;
                                                    }
                                                    // the same fixed date is prefixed on both sides so only the time of day is compared
                                                    if (this.fragment.everyDayEnabled.equals("Yes")) {
                                                        // Times are split on ":" into three numbers, so
                                                        // "08:30:00" gives hour 8, minute 30 and seconds 0.
                                                        // A missing third part or a non-number throws into
                                                        // the swallowing catch, which also skips every later
                                                        // section.
                                                        timeParts = this.fragment.everyDayTime.split(":");
                                                        hour = Integer.parseInt(timeParts[0]);
                                                        minute = Integer.parseInt(timeParts[1]);
                                                        seconds = Integer.parseInt(timeParts[2]);
                                                        calendar1 = Calendar.getInstance();
                                                        // The current time is formatted as 24-hour HH:mm:ss
                                                        // so it lines up with the stored time after the
                                                        // shared prefix. An alarm for today is scheduled
                                                        // only when matchesTime returns true for the pair.
                                                        formattedDate = new SimpleDateFormat("HH:mm:ss").format(calendar1.getTime());
                                                        if (this.fragment.matchesTime("01/14/2012 " + formattedDate, "01/14/2012 " + this.fragment.everyDayTime)) {
                                                            // Each section appends its own digit to the id (1
                                                            // for every day, 2 weekly, 3 monthly, 4 custom), so
                                                            // one profile can schedule up to four distinct
                                                            // alarms, for example id+"1" and id+"2".
                                                            scheduleReceiver.scheduleAlarm(number, hour, minute, seconds, secondFlag, thirdFlag, enableFlag, message, profileName, uniqueID + "1");
                                                        }
                                                    }
                                                    // Weekly only schedules today when weekDay equals
                                                    // today's DAY_OF_WEEK. On a Monday dayOfWeek is 2,
                                                    // so weekDay "2" matches and "1" does not. A
                                                    // non-numeric weekDay throws and ends scheduling.
                                                    if (this.fragment.weeklyEnabled.equals("Yes") && dayOfWeek == Integer.parseInt(this.fragment.weekDay)) {
                                                        timeParts = this.fragment.weeklyTime.split(":");
                                                        hour = Integer.parseInt(timeParts[0]);
                                                        minute = Integer.parseInt(timeParts[1]);
                                                        seconds = Integer.parseInt(timeParts[2]);
                                                        calendar1 = Calendar.getInstance();
                                                        formattedDate = new SimpleDateFormat("HH:mm:ss").format(calendar1.getTime());
                                                        if (this.fragment.matchesTime("01/14/2012 " + formattedDate, "01/14/2012 " + this.fragment.weeklyTime)) {
                                                            scheduleReceiver.scheduleAlarm(number, hour, minute, seconds, secondFlag, thirdFlag, enableFlag, message, profileName, uniqueID + "2");
                                                        }
                                                    }
                                                    // Monthly likewise needs dayOfMonth to equal today's
                                                    // date number; for example, "15" matches only on the
                                                    // 15th.
                                                    if (this.fragment.monthlyEnabled.equals("Yes") && dayOfMonth == Integer.parseInt(this.fragment.dayOfMonth)) {
                                                        timeParts = this.fragment.monthlyTime.split(":");
                                                        hour = Integer.parseInt(timeParts[0]);
                                                        minute = Integer.parseInt(timeParts[1]);
                                                        seconds = Integer.parseInt(timeParts[2]);
                                                        calendar1 = Calendar.getInstance();
                                                        formattedDate = new SimpleDateFormat("HH:mm:ss").format(calendar1.getTime());
                                                        if (this.fragment.matchesTime("01/14/2012 " + formattedDate, "01/14/2012 " + this.fragment.monthlyTime)) {
                                                            scheduleReceiver.scheduleAlarm(number, hour, minute, seconds, secondFlag, thirdFlag, enableFlag, message, profileName, uniqueID + "3");
                                                        }
                                                    }
                                                    if (this.fragment.customEnabled.equals("Yes")) {
                                                        // Strict parsing rejects an out-of-range value such
                                                        // as day 32 instead of rolling it into the next
                                                        // month. An unparseable customDate throws into the
                                                        // catch.
                                                        sdf.setLenient(false);
                                                        // Today is formatted and then reparsed with the same
                                                        // dd/MM/yyyy pattern, so both sides carry a midnight
                                                        // time. compareTo returns 0 only when customDate is
                                                        // today.
                                                        if (sdf.parse(this.fragment.customDate).compareTo(sdf.parse(sdf.format(new Date()))) == 0) {
                                                            timeParts = this.fragment.customTime.split(":");
                                                            hour = Integer.parseInt(timeParts[0]);
                                                            minute = Integer.parseInt(timeParts[1]);
                                                            seconds = Integer.parseInt(timeParts[2]);
                                                            calendar1 = Calendar.getInstance();
                                                            formattedDate = new SimpleDateFormat("HH:mm:ss").format(calendar1.getTime());
                                                            if (this.fragment.matchesTime("01/14/2012 " + formattedDate, "01/14/2012 " + this.fragment.customTime)) {
                                                                scheduleReceiver.scheduleAlarm(number, hour, minute, seconds, secondFlag, thirdFlag, enableFlag, message, profileName, uniqueID + "4");
                                                            }
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                }
                                                // Reset runs only after addProfile succeeds. The
                                                // text fields keep their contents, but every
                                                // fragment string is emptied, including the four
                                                // enabled flags. A following save therefore treats
                                                // every section as disabled until those flags are
                                                // set to "Yes" again.
                                                this.fragment.profileName = "";
                                                this.fragment.number = "";
                                                this.fragment.message = "";
                                                this.fragment.everyDayTime = "";
                                                this.fragment.weekDay = "";
                                                this.fragment.weeklyTime = "";
                                                this.fragment.dayOfMonth = "";
                                                this.fragment.monthlyTime = "";
                                                this.fragment.customDate = "";
                                                this.fragment.customTime = "";
                                                this.fragment.everyDayEnabled = "";
                                                this.fragment.weeklyEnabled = "";
                                                this.fragment.monthlyEnabled = "";
                                                this.fragment.customEnabled = "";
                                                this.fragment.enableFlag = "";
                                                this.fragment.secondFlag = "";
                                                this.fragment.thirdFlag = "";
                                                this.everyDayCheck.setChecked(false);
                                                this.weeklyCheck.setChecked(false);
                                                this.monthlyCheck.setChecked(false);
                                                this.customCheck.setChecked(false);
                                                this.enableSwitch.setChecked(false);
                                                this.secondSwitch.setChecked(false);
                                                this.thirdSwitch.setChecked(false);
                                                Toast.makeText(CallController.appContext, "Successfully added", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                            // Reached only when addProfile returns false; nothing
                                            // is scheduled or reset.
                                            Toast.makeText(CallController.appContext, "Failed", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        // Reached when the custom section is enabled and
                                        // isCustomValid returns false; every earlier section has
                                        // passed.
                                        Toast.makeText(CallController.appContext, "Please Enter Valid custom day or time", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    Toast.makeText(CallController.appContext, "Please Enter Valid time of the day in Monthly", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                Toast.makeText(CallController.appContext, "Please Enter Valid day of the month", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Toast.makeText(CallController.appContext, "Please Enter Valid time of the day in Weekly", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(CallController.appContext, "Please Enter Valid Week Day", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        Toast.makeText(CallController.appContext, "Please Enter Valid time of the day in EveryDay", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Reached when the name is present but the number is empty.
                Toast.makeText(CallController.appContext, "Please Enter a Mobile Number", Toast.LENGTH_SHORT).show();
                return;
            }
            // Reached only when the profile name is empty.
            Toast.makeText(CallController.appContext, "Please Enter a Profile Name", Toast.LENGTH_SHORT).show();
        } catch (Exception e2) {
            // An exception outside the scheduling block, for example from a validator or
            // addProfile, is printed here and no toast is shown.
            e2.printStackTrace();
        }
    }
}
