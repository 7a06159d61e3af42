package com.zalbetor.screens;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.Button;

import com.zalbetor.callmanager.AppSettings;

/**
 * Stops auto redial and restores the config values saved when redialing started.
 */
class StopRedialClickListener implements View.OnClickListener {
    final AutoRedialFragment fragment;
    final AppCompatCheckBox checkBox;
    final Button startButton;
    final Button pauseButton;
    final Button stopButton;

    StopRedialClickListener(AutoRedialFragment f, AppCompatCheckBox cb, Button sbb, Button pbb, Button stb) {
        this.fragment = f;
        this.checkBox = cb;
        this.startButton = sbb;
        this.pauseButton = pbb;
        this.stopButton = stb;
    }

    @Override
    public void onClick(View v) {
        try {
            AppSettings.lastCallLogCount = "0";
            // Overwritten with "0" at line 201, which makes the running loop's bound zero so it
            // exits.
            AppSettings.defaultInterval = "1";
            AppSettings.defaultLimit = "10";
            AppSettings.defaultDelay = "5";
            this.fragment.appState.setConfigValue("enablespeaker", AppSettings.mailFlag);
            this.fragment.appState.setConfigValue("limitcalltime", AppSettings.lastSentCount);
            this.fragment.appState.setConfigValue("limitcalltimeenabled", AppSettings.notifyFlag);
            this.fragment.appState.setConfigValue("outlimitcalltimeenabled", AppSettings.autoSendFlag);
            this.checkBox.setChecked(false);
            AppSettings.isSyncPaused = false;
            // The redial loop reads this as its call count, so setting it to "0" stops further
            // dialing.
            AppSettings.defaultInterval = "0";
            this.fragment.redialState.stop();
            this.startButton.setEnabled(false);
            this.pauseButton.setEnabled(false);
            // Only Stop stays enabled, and Start is disabled, until the finishing redial thread
            // re-enables Start.
            this.stopButton.setEnabled(true);
            this.fragment.cancelNotification();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
