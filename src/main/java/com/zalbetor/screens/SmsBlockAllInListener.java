/*
 * Persists one SMS switch through the fragment's preferences as "Yes" or "No", writing on every
 * toggle so the setting tracks the switch.
 */
package com.zalbetor.screens;

import android.widget.CompoundButton;

/**
 * Stores the block-all-incoming-SMS switch state under "smsblockallin" as "Yes" or "No" on each change.
 */
class SmsBlockAllInListener implements CompoundButton.OnCheckedChangeListener {
    final CallAndSmsBlockerFragment fragment;

    SmsBlockAllInListener(CallAndSmsBlockerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The fragment's preferences must be set before the switch first changes.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.fragment.preferences.setConfigValue("smsblockallin", "Yes");
        } else {
            this.fragment.preferences.setConfigValue("smsblockallin", "No");
        }
    }
}
