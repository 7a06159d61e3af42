/*
 * Reads each auto-answer and call-limit setting from config into its control, and only then
 * attaches the listeners that write the settings back. onResume switches both auto-answer controls
 * off on API 21 and above when notification access is missing. The prompt offers the system
 * settings or a reset through its two listeners. isNotificationAccessEnabled reads the
 * enabled_notification_listeners secure setting.
 */
package com.zalbetor.screens;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Switch;

import com.zalbetor.callmanager.CallController;
import com.zalbetor.callmanager.R;

/**
 * Auto answer tab: the auto-answer switches, the read delay, the speaker and the call time limit.
 */
public class AutoAnswerFragment extends Fragment {
    CallController settings = new CallController();
    Switch autoAnswerSwitch;
    Switch autoAnswerContactsSwitch;
    CheckBox speakerCheckBox;
    CheckBox inLimitCheckBox;
    CheckBox outLimitCheckBox;
    EditText readDelayField;
    EditText callTimeLimitField;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.autoansandlimitcall, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // By the layout's ids, autoanswer lives on switch2 and autoanscontacts on switch1.
        this.autoAnswerSwitch = (Switch) view.findViewById(R.id.switch2);
        this.autoAnswerContactsSwitch = (Switch) view.findViewById(R.id.switch1);
        Switch limitCallTimeSwitch = (Switch) view.findViewById(R.id.switch3);
        this.speakerCheckBox = (CheckBox) view.findViewById(R.id.checkBox1);
        this.outLimitCheckBox = (CheckBox) view.findViewById(R.id.checkBox2);
        this.inLimitCheckBox = (CheckBox) view.findViewById(R.id.checkBox3);
        this.readDelayField = (EditText) view.findViewById(R.id.editText1);
        this.callTimeLimitField = (EditText) view.findViewById(R.id.editText2);
        // The number-list buttons belong to the older settings screen only.
        view.findViewById(R.id.button1).setVisibility(View.GONE);
        view.findViewById(R.id.button2).setVisibility(View.GONE);
        // Both fields show the stored text as is; they are saved only through the buttons wired
        // below.
        this.readDelayField.setText(this.settings.getConfigValue("readdelaytoanswer"));
        this.callTimeLimitField.setText(this.settings.getConfigValue("limitcalltime"));
        // Each control is set from config before its listener is attached, so loading the saved
        // state does not write it back.
        this.autoAnswerSwitch.setChecked(this.settings.getConfigValue("autoanswer").equals("Yes"));
        this.autoAnswerContactsSwitch.setChecked(this.settings.getConfigValue("autoanscontacts").equals("Yes"));
        limitCallTimeSwitch.setChecked(this.settings.getConfigValue("limitcalltimeenabled").equals("Yes"));
        this.speakerCheckBox.setChecked(this.settings.getConfigValue("enablespeaker").equals("Yes"));
        this.outLimitCheckBox.setChecked(this.settings.getConfigValue("outlimitcalltimeenabled").equals("Yes"));
        this.inLimitCheckBox.setChecked(this.settings.getConfigValue("inlimitcalltimeenabled").equals("Yes"));
        this.autoAnswerSwitch.setOnCheckedChangeListener(new AutoAnswerSwitchListener(this));
        this.autoAnswerContactsSwitch.setOnCheckedChangeListener(new AutoAnswerContactsListener(this));
        limitCallTimeSwitch.setOnCheckedChangeListener(new LimitCallTimeCheckListener(this));
        this.speakerCheckBox.setOnClickListener(new SpeakerCheckListener(this));
        this.outLimitCheckBox.setOnClickListener(new OutLimitCallTimeCheckListener(this));
        this.inLimitCheckBox.setOnClickListener(new InLimitCallTimeCheckListener(this));
        // button4 saves the read delay and button3 the call time limit.
        view.findViewById(R.id.button4).setOnClickListener(new ReadDelayListener(this));
        view.findViewById(R.id.button3).setOnClickListener(new LimitCallTimeListener(this));
    }

    /**
     * True only when the system's enabled notification listeners name this package.
     */
    public boolean isNotificationAccessEnabled() {
        // Uses the static CallController.appContext, so that field must be set before this is
        // called.
        String listeners = Settings.Secure.getString(CallController.appContext.getContentResolver(), "enabled_notification_listeners");
        // A null setting, when no listener is enabled, counts as no access.
        return listeners != null && listeners.contains(CallController.appContext.getPackageName());
    }

    public void showNotificationPrompt() {
        try {
            // Not cancelable, so the dialog closes only through one of its two buttons; a failure
            // to build or show it, such as a detached fragment, is only printed.
            new AlertDialog.Builder(getActivity()).setCancelable(false)
                    .setMessage("Please Enable Notification access permission to the app")
                    .setPositiveButton("Enable Now", new NotificationSettingsListener(this))
                    .setNegativeButton("Cancel", new ResetCheckboxListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both auto-answer switches go off while notification access is missing.
        if (Build.VERSION.SDK_INT >= 21 && !isNotificationAccessEnabled()) {
            // The listeners are already attached, so these calls fire them, and
            // AutoAnswerSwitchListener stores "No" for autoanswer.
            this.autoAnswerContactsSwitch.setChecked(false);
            this.autoAnswerSwitch.setChecked(false);
        }
    }
}
