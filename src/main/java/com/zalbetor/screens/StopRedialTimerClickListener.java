/*
 * Resets the shared redial values the way a stop does, restores the saved config values and
 * unchecks the box. redialCallCount ends at "0", which RedialRunnable's loop reads as its bound.
 */
package com.zalbetor.screens;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.Button;

import com.zalbetor.callmanager.AppSettings;
import com.zalbetor.callmanager.RedialUtils;

import java.util.Timer;

/**
 * Like the stop listener, but cancels the RedialUtils timer instead of calling
 * callHandler.stop().
 */
class StopRedialTimerClickListener implements View.OnClickListener {
    final AutoRedialFragment fragment;
    final AppCompatCheckBox checkBox;
    final Button stopButton;
    final Button pauseButton;
    final Button startButton;

    StopRedialTimerClickListener(AutoRedialFragment fragment, AppCompatCheckBox checkBox, Button stopButton, Button pauseButton, Button startButton) {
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
            AppSettings.redialCallCount = "1";
            AppSettings.redialTimeLimit = "10";
            AppSettings.redialDelay = "5";
            this.fragment.controller.setConfigValue("enablespeaker", AppSettings.savedEnableSpeaker);
            this.fragment.controller.setConfigValue("limitcalltime", AppSettings.savedLimitCallTime);
            this.fragment.controller.setConfigValue("limitcalltimeenabled", AppSettings.savedLimitCallTimeEnabled);
            this.fragment.controller.setConfigValue("outlimitcalltimeenabled", AppSettings.savedOutLimitCallTimeEnabled);
            AppSettings.redialRunning = false;
            this.checkBox.setChecked(false);
            AppSettings.redialCallCount = "0";
            this.stopButton.setEnabled(false);
            this.pauseButton.setEnabled(false);
            this.startButton.setEnabled(true);
            // A cancelled java.util.Timer discards its pending tasks and cannot schedule new ones,
            // so a new Timer is stored in RedialUtils.timer for the next run.
            RedialUtils.timer.cancel();
            RedialUtils.timer = new Timer();
            // Cancelled last, so an exception in any earlier step, including the timer swap, is
            // printed and leaves the notification shown.
            this.fragment.cancelNotification();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
