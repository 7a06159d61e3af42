/*
 * When the dialog button is pressed and notification access is still missing, unchecks both
 * auto-answer switches. If access is granted, nothing changes.
 */
package com.zalbetor.screens;

import android.content.DialogInterface;

class ResetCheckboxListener implements DialogInterface.OnClickListener {
    final AutoAnswerFragment fragment;

    ResetCheckboxListener(AutoAnswerFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (!this.fragment.isNotificationAccessEnabled()) {
            this.fragment.autoAnswerContactsSwitch.setChecked(false);
            this.fragment.autoAnswerSwitch.setChecked(false);
        }
    }
}
