/*
 * Handles the blacklist screen's add button by clearing AppSettings.askPinOnResume and starting
 * ManuallAddActivity with the extra "type" set to "black". It uses the fragment's static activity
 * as the intent's context, and any failure is only printed.
 */
package com.zalbetor.screens;

import android.content.Intent;
import android.view.View;

import com.zalbetor.callmanager.AppSettings;
import com.zalbetor.callmanager.ManuallAddActivity;

class AddManualClickListener implements View.OnClickListener {
    final BlacklistFragment fragment;

    AddManualClickListener(BlacklistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            AppSettings.askPinOnResume = false;
            Intent manualAddIntent = new Intent(BlacklistFragment.activity, ManuallAddActivity.class);
            manualAddIntent.putExtra("type", "black");
            this.fragment.startActivity(manualAddIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
