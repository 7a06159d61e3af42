package com.zalbetor.screens;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbetor.callmanager.AppSettings;
import com.zalbetor.callmanager.CallController;

/**
 * Start-button handler for auto redial: validates the inputs, saves the current config, applies
 * redial settings and starts a background dialing thread.
 */
class RedialClickListener implements View.OnClickListener {
    final AutoRedialFragment fragment;
    final EditText numberInput;
    final EditText callCountInput;
    final EditText limitInput;
    final EditText limitTimeInput;
    final Button stopButton;
    final Button pauseButton;
    final Button startButton;
    final TextView countView;
    final AppCompatCheckBox autoRedialCheckBox;

    RedialClickListener(AutoRedialFragment f, EditText ni, EditText cci, EditText li, EditText lti, Button sb, Button pb, Button stb, TextView cntView, AppCompatCheckBox cb) {
        this.fragment = f;
        this.numberInput = ni;
        this.callCountInput = cci;
        this.limitInput = li;
        this.limitTimeInput = lti;
        this.stopButton = sb;
        this.pauseButton = pb;
        this.startButton = stb;
        this.countView = cntView;
        this.autoRedialCheckBox = cb;
    }

    @Override
    public void onClick(View v) {
        try {
            // The four current config values are copied into AppSettings first so the redial
            // thread or a stop button can write them back when redialing ends.
            AppSettings.mailFlag = this.fragment.appState.getConfigValue("enablespeaker");
            AppSettings.lastSentCount = this.fragment.appState.getConfigValue("limitcalltime");
            AppSettings.notifyFlag = this.fragment.appState.getConfigValue("limitcalltimeenabled");
            AppSettings.autoSendFlag = this.fragment.appState.getConfigValue("outlimitcalltimeenabled");
            this.fragment.lastNumber = this.numberInput.getText().toString();
            AppSettings.defaultInterval = this.callCountInput.getText().toString();
            AppSettings.defaultLimit = this.limitInput.getText().toString();
            AppSettings.defaultDelay = this.limitTimeInput.getText().toString();
            // Number and call count are required; limit and delay fall back to defaults below.
            if (this.fragment.lastNumber.equals("")) {
                Toast.makeText(CallController.appContext, "Please Enter Mobile Number", Toast.LENGTH_SHORT).show();
            } else if (AppSettings.defaultInterval.equals("")) {
                Toast.makeText(CallController.appContext, "Please Enter Number Of Calls", Toast.LENGTH_SHORT).show();
            } else {
                if (AppSettings.defaultLimit.equals("")) {
                    // An empty limit becomes "3600".
                    AppSettings.defaultLimit = "3600";
                }
                if (AppSettings.defaultDelay.equals("")) {
                    AppSettings.defaultDelay = "1";
                }
                // Config is written only once the input is accepted, so a refused start changes
                // no setting.
                this.fragment.appState.setConfigValue("limitcalltimeenabled", "Yes");
                this.fragment.appState.setConfigValue("outlimitcalltimeenabled", "Yes");
                this.fragment.appState.setConfigValue("enablespeaker", this.fragment.checkedState);
                this.fragment.appState.setConfigValue("limitcalltime", AppSettings.defaultLimit);
                this.fragment.showNotification("Call Manager", "Auto Redial");
                this.stopButton.setEnabled(true);
                this.pauseButton.setEnabled(true);
                this.startButton.setEnabled(false);
                AppSettings.isSyncPaused = true;
                // Reset so the on-screen count starts at 1 for the first call of this run.
                AppSettings.contactCount = 0;
                // Dialing waits on call state, so it runs off the UI thread.
                new Thread(new RedialRunnable(this)).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
