/*
 * Writes the switch's new state straight to the fragment's preferences on each toggle; nothing is
 * cached here, so the stored string is the only record of it.
 */
package com.zalbetor.screens;

import android.widget.CompoundButton;

/**
 * Stores the block-all-incoming switch state under "blockallincoming" as "Yes" or "No" on each change.
 */
class BlockAllIncomingListener implements CompoundButton.OnCheckedChangeListener {
    final CallAndSmsBlockerFragment fragment;

    BlockAllIncomingListener(CallAndSmsBlockerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Needs the fragment's preferences set before the switch first changes.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.fragment.preferences.setConfigValue("blockallincoming", "Yes");
        } else {
            this.fragment.preferences.setConfigValue("blockallincoming", "No");
        }
    }
}
