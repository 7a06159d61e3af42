/*
 * Persists one switch as the string "Yes" or "No" through the fragment's preferences on every
 * toggle, so the stored value always follows the switch's latest state.
 */
package com.zalbetor.screens;

import android.widget.CompoundButton;

/**
 * Stores the block-all-calls switch state under "blockallcalls" as "Yes" or "No" on each change.
 */
class BlockAllCallsListener implements CompoundButton.OnCheckedChangeListener {
    final CallAndSmsBlockerFragment fragment;

    BlockAllCallsListener(CallAndSmsBlockerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The fragment's preferences must be set before the switch first changes.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.fragment.preferences.setConfigValue("blockallcalls", "Yes");
        } else {
            this.fragment.preferences.setConfigValue("blockallcalls", "No");
        }
    }
}
