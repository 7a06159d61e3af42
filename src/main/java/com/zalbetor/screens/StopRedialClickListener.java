/*
 * Stops a running auto-redial by resetting the shared redial values, writing the saved speaker and
 * call-time config values back, unchecking the box and calling the fragment's callHandler.stop().
 * Setting redialCallCount to "0" ends RedialRunnable's loop, which reparses that count before each
 * new call.
 */
package com.zalbetor.screens;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.Button;

import com.zalbetor.callmanager.AppSettings;

class StopRedialClickListener implements View.OnClickListener {
    final AutoRedialFragment fragment;
    final AppCompatCheckBox checkBox;
    final Button stopButton;
    final Button pauseButton;
    final Button startButton;

    StopRedialClickListener(AutoRedialFragment fragment, AppCompatCheckBox checkBox, Button stopButton, Button pauseButton, Button startButton) {
        this.fragment = fragment;
        this.checkBox = checkBox;
        this.stopButton = stopButton;
        this.pauseButton = pauseButton;
        this.startButton = startButton;
    }

    @Override
    public void onClick(View v) {
        try {
            AppSettings.outgoingNumber = "0";
            // Overwritten with "0" below, which makes the running loop's bound zero so it exits.
            AppSettings.redialCallCount = "1";
            AppSettings.redialTimeLimit = "10";
            AppSettings.redialDelay = "5";
            // These values are the ones RedialClickListener saved at start. RedialRunnable writes
            // the same values again when its loop exits.
            this.fragment.controller.setConfigValue("enablespeaker", AppSettings.savedEnableSpeaker);
            this.fragment.controller.setConfigValue("limitcalltime", AppSettings.savedLimitCallTime);
            this.fragment.controller.setConfigValue("limitcalltimeenabled", AppSettings.savedLimitCallTimeEnabled);
            this.fragment.controller.setConfigValue("outlimitcalltimeenabled", AppSettings.savedOutLimitCallTimeEnabled);
            this.checkBox.setChecked(false);
            AppSettings.redialRunning = false;
            AppSettings.redialCallCount = "0";
            // An exception here or in any step of the try is printed and skips the steps after it,
            // so a failing stop() leaves the buttons and notification unchanged.
            this.fragment.callHandler.stop();
            this.stopButton.setEnabled(false);
            this.pauseButton.setEnabled(false);
            // Stop and pause are disabled and start is enabled again.
            this.startButton.setEnabled(true);
            this.fragment.cancelNotification();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
