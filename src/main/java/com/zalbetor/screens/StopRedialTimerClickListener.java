package com.zalbetor.screens;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.Button;

import com.zalbetor.callmanager.AppSettings;
import com.zalbetor.callmanager.RedialUtils;

import java.util.Timer;

/**
 * Like the stop listener, but cancels the RedialUtils timer instead of calling
 * redialState.stop().
 */
class StopRedialTimerClickListener implements View.OnClickListener {
    final AutoRedialFragment fragment;
    final AppCompatCheckBox checkBox;
    final Button startButton;
    final Button pauseButton;
    final Button stopButton;

    StopRedialTimerClickListener(AutoRedialFragment f, AppCompatCheckBox cb, Button sbb, Button pbb, Button stb) {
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
            AppSettings.defaultInterval = "1";
            AppSettings.defaultLimit = "10";
            AppSettings.defaultDelay = "5";
            this.fragment.appState.setConfigValue("enablespeaker", AppSettings.mailFlag);
            this.fragment.appState.setConfigValue("limitcalltime", AppSettings.lastSentCount);
            this.fragment.appState.setConfigValue("limitcalltimeenabled", AppSettings.notifyFlag);
            this.fragment.appState.setConfigValue("outlimitcalltimeenabled", AppSettings.autoSendFlag);
            AppSettings.isSyncPaused = false;
            this.checkBox.setChecked(false);
            // Zero call count makes any running redial loop end.
            AppSettings.defaultInterval = "0";
            this.startButton.setEnabled(false);
            this.pauseButton.setEnabled(false);
            this.stopButton.setEnabled(true);
            RedialUtils.timer.cancel();
            // A cancelled Timer cannot schedule new tasks, so it is replaced for later use.
            RedialUtils.timer = new Timer();
            this.fragment.cancelNotification();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
