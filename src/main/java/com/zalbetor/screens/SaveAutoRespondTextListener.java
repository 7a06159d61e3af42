/*
 * Saves the auto-respond text field into the fragment's preferences on a button click and confirms
 * with a toast.
 */
package com.zalbetor.screens;

import android.view.View;
import android.widget.Toast;

import com.zalbetor.callmanager.CallController;

/**
 * Saves the auto-respond text exactly as typed, then shows a "Saved" toast.
 */
class SaveAutoRespondTextListener implements View.OnClickListener {
    final CallAndSmsBlockerFragment fragment;

    SaveAutoRespondTextListener(CallAndSmsBlockerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Empty text is stored as an empty string; if saving throws, the error is only printed and no
     * toast appears. The toast needs CallController.appContext set.
     */
    public void onClick(View v) {
        try {
            this.fragment.preferences.setConfigValue("autorespondtext", this.fragment.autoRespondText.getText().toString());
            Toast.makeText(CallController.appContext, "Saved", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
