/*
 * Reads the fragment's block-words checkbox on each click and persists its state as "Yes" or "No".
 */
package com.zalbetor.screens;

import android.view.View;

/**
 * Stores the block-by-words checkbox state under "blockbywordsenabled" as "Yes" or "No".
 */
class BlockByWordsToggleListener implements View.OnClickListener {
    final CallAndSmsBlockerFragment fragment;

    BlockByWordsToggleListener(CallAndSmsBlockerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The state comes from the fragment's checkbox, not from v; any failure is only printed, so
     * the stored value then stays as it was.
     */
    public void onClick(View v) {
        try {
            if (this.fragment.blockWordsCheckBox.isChecked()) {
                this.fragment.preferences.setConfigValue("blockbywordsenabled", "Yes");
            } else {
                this.fragment.preferences.setConfigValue("blockbywordsenabled", "No");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
