/*
 * Writes one SMS switch's new state to the fragment's preferences as "Yes" or "No" each time it
 * toggles; nothing is held here.
 */
package com.zalbetor.screens;

import android.widget.CompoundButton;

/**
 * Stores the SMS block-private switch state under "smsblockprivate" as "Yes" or "No" on each change.
 */
class SmsBlockPrivateListener implements CompoundButton.OnCheckedChangeListener {
    final CallAndSmsBlockerFragment fragment;

    SmsBlockPrivateListener(CallAndSmsBlockerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Relies on the fragment's preferences being set before the first toggle.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.fragment.preferences.setConfigValue("smsblockprivate", "Yes");
        } else {
            this.fragment.preferences.setConfigValue("smsblockprivate", "No");
        }
    }
}
