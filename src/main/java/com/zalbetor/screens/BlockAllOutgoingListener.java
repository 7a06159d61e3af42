/*
 * Mirrors one switch into the fragment's preferences as "Yes" or "No", writing on every toggle so
 * the setting always matches what the switch last showed.
 */
package com.zalbetor.screens;

import android.widget.CompoundButton;

/**
 * Stores the block-all-outgoing switch state under "blockalloutgoing" as "Yes" or "No" on each change.
 */
class BlockAllOutgoingListener implements CompoundButton.OnCheckedChangeListener {
    final CallAndSmsBlockerFragment fragment;

    BlockAllOutgoingListener(CallAndSmsBlockerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Relies on the fragment's preferences being set before the first toggle.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.fragment.preferences.setConfigValue("blockalloutgoing", "Yes");
        } else {
            this.fragment.preferences.setConfigValue("blockalloutgoing", "No");
        }
    }
}
