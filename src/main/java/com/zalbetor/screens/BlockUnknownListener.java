/*
 * Persists one switch through the fragment's preferences as "Yes" or "No", writing on every
 * toggle.
 */
package com.zalbetor.screens;

import android.widget.CompoundButton;

/**
 * Stores the block-unknown switch state under "blockunknown" as "Yes" or "No" on each change.
 */
class BlockUnknownListener implements CompoundButton.OnCheckedChangeListener {
    final CallAndSmsBlockerFragment fragment;

    BlockUnknownListener(CallAndSmsBlockerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The fragment's preferences must exist before the switch first changes; no other state is
     * kept here.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.fragment.preferences.setConfigValue("blockunknown", "Yes");
        } else {
            this.fragment.preferences.setConfigValue("blockunknown", "No");
        }
    }
}
