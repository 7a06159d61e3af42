/*
 * Builds the call and SMS blocking settings screen. Each switch and check box is checked only when
 * its config value, read through CallController.getConfigValue, is "Yes", and is given its
 * listener afterwards. Two text fields show the saved auto-respond text and block words, each with
 * its own save button listener. When "calllog" is "Yes", ensureFile is called for two names under
 * the app's files directory before the controls are filled. The lifecycle methods other than view
 * creation only call the superclass.
 */
package com.zalbetor.screens;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.zalbetor.callmanager.AesKeyGenerator;
import com.zalbetor.callmanager.CallController;
import com.zalbetor.callmanager.R;


public class CallAndSmsBlockerFragment extends Fragment {
    SwitchCompat blockAllCallsSwitch;
    SwitchCompat blockOutgoingSwitch;
    SwitchCompat blockIncomingSwitch;
    SwitchCompat blockUnknownSwitch;
    SwitchCompat smsBlockAllSwitch;
    SwitchCompat smsBlockUnknownSwitch;
    SwitchCompat smsBlockPrivateSwitch;
    Button saveAutoRespondButton;
    Button saveBlockWordsButton;
    AppCompatCheckBox autoRespondCheckBox;
    AppCompatCheckBox blockWordsCheckBox;
    EditText autoRespondText;
    EditText blockWordsText;
    /**
     * Every config value on this screen is read through this instance, which the constructor
     * creates.
     */
    CallController preferences;
    AesKeyGenerator blockerSettings;

    /**
     * Both helpers are created with the fragment, before any view exists, so onViewCreated can
     * read config values at once.
     */
    public CallAndSmsBlockerFragment() {
        this.preferences = new CallController();
        this.blockerSettings = new AesKeyGenerator();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.callandsmsblocker, container, false);
    }

    /**
     * Every control is looked up first because the config block below uses all of them. A
     * mismatched widget type throws ClassCastException here, and a missing id leaves a null field
     * that fails at its first use below.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.blockAllCallsSwitch = (SwitchCompat) view.findViewById(R.id.switch3);
        this.blockOutgoingSwitch = (SwitchCompat) view.findViewById(R.id.switch1);
        this.blockIncomingSwitch = (SwitchCompat) view.findViewById(R.id.switch2);
        this.blockUnknownSwitch = (SwitchCompat) view.findViewById(R.id.switch7);
        this.smsBlockAllSwitch = (SwitchCompat) view.findViewById(R.id.switch4);
        this.smsBlockUnknownSwitch = (SwitchCompat) view.findViewById(R.id.switch5);
        this.smsBlockPrivateSwitch = (SwitchCompat) view.findViewById(R.id.switch6);
        this.saveAutoRespondButton = (Button) view.findViewById(R.id.button1);
        this.saveBlockWordsButton = (Button) view.findViewById(R.id.button4);
        this.autoRespondCheckBox = (AppCompatCheckBox) view.findViewById(R.id.checkBox1);
        this.blockWordsCheckBox = (AppCompatCheckBox) view.findViewById(R.id.checkBox2);
        this.autoRespondText = (EditText) view.findViewById(R.id.editText1);
        this.blockWordsText = (EditText) view.findViewById(R.id.editText2);
        if (this.preferences.getConfigValue("calllog").equals("Yes")) {
            this.preferences.ensureFile(CallController.appContext.getFilesDir().getPath(), "/mycalllogverifier");
            this.preferences.ensureFile(CallController.appContext.getFilesDir().getPath(), "/myservicebeforepinverifier");
        }
        this.autoRespondText.setText(this.preferences.getConfigValue("autorespondtext"));
        this.blockWordsText.setText(this.preferences.getConfigValue("blockwords"));
        // Each value is compared by calling equals on it, so a null value for any key here would
        // throw and stop the screen's setup. Any string other than exactly "Yes", including "yes",
        // leaves the control unchecked.
        if (this.preferences.getConfigValue("blockallcalls").equals("Yes")) {
            this.blockAllCallsSwitch.setChecked(true);
        } else {
            this.blockAllCallsSwitch.setChecked(false);
        }
        // The listener is attached only after setChecked, so restoring the saved state does not
        // fire it and write the value back. Every switch below follows the same order.
        this.blockAllCallsSwitch.setOnCheckedChangeListener(new BlockAllCallsListener(this));
        if (this.preferences.getConfigValue("blockalloutgoing").equals("Yes")) {
            this.blockOutgoingSwitch.setChecked(true);
        } else {
            this.blockOutgoingSwitch.setChecked(false);
        }
        this.blockOutgoingSwitch.setOnCheckedChangeListener(new BlockAllOutgoingListener(this));
        if (this.preferences.getConfigValue("blockallincoming").equals("Yes")) {
            this.blockIncomingSwitch.setChecked(true);
        } else {
            this.blockIncomingSwitch.setChecked(false);
        }
        this.blockIncomingSwitch.setOnCheckedChangeListener(new BlockAllIncomingListener(this));
        if (this.preferences.getConfigValue("blockunknown").equals("Yes")) {
            this.blockUnknownSwitch.setChecked(true);
        } else {
            this.blockUnknownSwitch.setChecked(false);
        }
        this.blockUnknownSwitch.setOnCheckedChangeListener(new BlockUnknownListener(this));
        if (this.preferences.getConfigValue("smsblockallin").equals("Yes")) {
            this.smsBlockAllSwitch.setChecked(true);
        } else {
            this.smsBlockAllSwitch.setChecked(false);
        }
        this.smsBlockAllSwitch.setOnCheckedChangeListener(new SmsBlockAllInListener(this));
        if (this.preferences.getConfigValue("smsblockunknown").equals("Yes")) {
            this.smsBlockUnknownSwitch.setChecked(true);
        } else {
            this.smsBlockUnknownSwitch.setChecked(false);
        }
        this.smsBlockUnknownSwitch.setOnCheckedChangeListener(new SmsBlockUnknownListener(this));
        if (this.preferences.getConfigValue("smsblockprivate").equals("Yes")) {
            this.smsBlockPrivateSwitch.setChecked(true);
        } else {
            this.smsBlockPrivateSwitch.setChecked(false);
        }
        this.smsBlockPrivateSwitch.setOnCheckedChangeListener(new SmsBlockPrivateListener(this));
        // The save buttons have no stored state to restore, so they only get their listeners.
        this.saveAutoRespondButton.setOnClickListener(new SaveAutoRespondTextListener(this));
        this.saveBlockWordsButton.setOnClickListener(new SaveBlockWordsListener(this));
        if (this.preferences.getConfigValue("autorespondenabled").equals("Yes")) {
            this.autoRespondCheckBox.setChecked(true);
        } else {
            this.autoRespondCheckBox.setChecked(false);
        }
        // The check boxes use click listeners, not checked-change listeners, so they react to user
        // taps but not to setChecked calls like the ones above.
        this.autoRespondCheckBox.setOnClickListener(new AutoRespondToggleListener(this));
        if (this.preferences.getConfigValue("blockbywordsenabled").equals("Yes")) {
            this.blockWordsCheckBox.setChecked(true);
        } else {
            this.blockWordsCheckBox.setChecked(false);
        }
        this.blockWordsCheckBox.setOnClickListener(new BlockByWordsToggleListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Nothing is refreshed here, so config changed elsewhere while this screen is shown appears
     * only after the view is created again.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
