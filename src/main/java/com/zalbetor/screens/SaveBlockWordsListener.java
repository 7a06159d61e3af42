/*
 * Saves the block-words field into the fragment's preferences on a button click and confirms with
 * a toast.
 */
package com.zalbetor.screens;

import android.view.View;
import android.widget.Toast;

import com.zalbetor.callmanager.CallController;

/**
 * Saves the block words exactly as typed, then shows a "Saved" toast.
 */
class SaveBlockWordsListener implements View.OnClickListener {
    final CallAndSmsBlockerFragment fragment;

    SaveBlockWordsListener(CallAndSmsBlockerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Empty text is stored as is; a failure is only printed, and then no toast is shown. The toast
     * needs CallController.appContext set.
     */
    public void onClick(View v) {
        try {
            this.fragment.preferences.setConfigValue("blockwords", this.fragment.blockWordsText.getText().toString());
            Toast.makeText(CallController.appContext, "Saved", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
