/*
 * Starts an auto-redial run when the start button is tapped. It saves the current speaker and
 * call-time config values into AppSettings, then reads the number, call count, time limit and
 * delay fields. It shows a toast and stops there when the number or call count is empty. Otherwise
 * it fills defaults, writes the redial config, sets the buttons to the running state, zeroes the
 * call counter and starts a RedialRunnable on a new thread. When the loop ends, that thread puts
 * the saved values back and resets the buttons through RedialResetRunnable.
 */
package com.zalbetor.screens;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbetor.callmanager.AppSettings;
import com.zalbetor.callmanager.CallController;

class RedialClickListener implements View.OnClickListener {
    final AutoRedialFragment fragment;
    final EditText numberInput;
    final EditText callCountInput;
    final EditText limitInput;
    final EditText delayInput;
    final Button stopButton;
    final Button pauseButton;
    final Button startButton;
    /**
     * The views are kept here so RedialRunnable, CallCountUpdater and RedialResetRunnable, which
     * reach them through this listener, can update them while and after the run.
     */
    final TextView countView;
    final AppCompatCheckBox speakerCheckBox;

    RedialClickListener(AutoRedialFragment fragment, EditText numberInput, EditText callCountInput, EditText limitInput, EditText delayInput, Button stopButton, Button pauseButton, Button startButton, TextView countView, AppCompatCheckBox speakerCheckBox) {
        this.fragment = fragment;
        this.numberInput = numberInput;
        this.callCountInput = callCountInput;
        this.limitInput = limitInput;
        this.delayInput = delayInput;
        this.stopButton = stopButton;
        this.pauseButton = pauseButton;
        this.startButton = startButton;
        this.countView = countView;
        this.speakerCheckBox = speakerCheckBox;
    }

    @Override
    public void onClick(View v) {
        try {
            // These are captured before the setConfigValue calls below overwrite them, because
            // RedialRunnable and the stop listeners write them back when a run ends.
            AppSettings.savedEnableSpeaker = this.fragment.controller.getConfigValue("enablespeaker");
            AppSettings.savedLimitCallTime = this.fragment.controller.getConfigValue("limitcalltime");
            AppSettings.savedLimitCallTimeEnabled = this.fragment.controller.getConfigValue("limitcalltimeenabled");
            AppSettings.savedOutLimitCallTimeEnabled = this.fragment.controller.getConfigValue("outlimitcalltimeenabled");
            this.fragment.phoneNumber = this.numberInput.getText().toString();
            AppSettings.redialCallCount = this.callCountInput.getText().toString();
            AppSettings.redialTimeLimit = this.limitInput.getText().toString();
            AppSettings.redialDelay = this.delayInput.getText().toString();
            // Only emptiness is checked here; the call count and delay are parsed as integers
            // later by RedialRunnable.
            if (this.fragment.phoneNumber.equals("")) {
                Toast.makeText(CallController.appContext, "Please Enter Mobile Number", Toast.LENGTH_SHORT).show();
            } else if (AppSettings.redialCallCount.equals("")) {
                Toast.makeText(CallController.appContext, "Please Enter Number Of Calls", Toast.LENGTH_SHORT).show();
            } else {
                if (AppSettings.redialTimeLimit.equals("")) {
                    // An empty limit becomes "3600".
                    AppSettings.redialTimeLimit = "3600";
                }
                if (AppSettings.redialDelay.equals("")) {
                    // An empty delay becomes one second, since RedialRunnable multiplies it by
                    // 1000 before sleeping.
                    AppSettings.redialDelay = "1";
                }
                // Config is written only once the input is accepted, so a refused start changes
                // no setting.
                this.fragment.controller.setConfigValue("limitcalltimeenabled", "Yes");
                this.fragment.controller.setConfigValue("outlimitcalltimeenabled", "Yes");
                this.fragment.controller.setConfigValue("enablespeaker", this.fragment.speakerState);
                this.fragment.controller.setConfigValue("limitcalltime", AppSettings.redialTimeLimit);
                this.fragment.showNotification("Call Manager", "Auto Redial");
                this.stopButton.setEnabled(true);
                this.pauseButton.setEnabled(true);
                this.startButton.setEnabled(false);
                // The counter is zeroed before the thread starts, so the first placed call shows
                // as "Call Count:1" after RedialRunnable increments it.
                AppSettings.redialRunning = true;
                AppSettings.callsPlaced = 0;
                new Thread(new RedialRunnable(this)).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
