package com.zalbetor.screens;

import android.content.DialogInterface;
import android.content.Intent;

import com.zalbetor.callmanager.AppSettings;

class NotificationSettingsListener implements DialogInterface.OnClickListener {
    final AutoAnswerFragment fragment;

    NotificationSettingsListener(AutoAnswerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Clears askPinOnResume before opening the system notification-listener settings so the user can
     * grant access.
     */
    public void onClick(DialogInterface dialog, int which) {
        System.out.println("position Ok");
        AppSettings.askPinOnResume = false;
        this.fragment.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
    }
}
