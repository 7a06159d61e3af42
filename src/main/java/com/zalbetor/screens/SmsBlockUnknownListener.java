/*
 * Mirrors one SMS switch into the fragment's preferences as "Yes" or "No" on every toggle, so the
 * stored string follows the switch.
 */
package com.zalbetor.screens;

import android.widget.CompoundButton;

/**
 * Stores the SMS block-unknown switch state under "smsblockunknown" as "Yes" or "No" on each change.
 */
class SmsBlockUnknownListener implements CompoundButton.OnCheckedChangeListener {
    final CallAndSmsBlockerFragment fragment;

    SmsBlockUnknownListener(CallAndSmsBlockerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Needs the fragment's preferences set before the switch first changes.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.fragment.preferences.setConfigValue("smsblockunknown", "Yes");
        } else {
            this.fragment.preferences.setConfigValue("smsblockunknown", "No");
        }
    }
}
