/*
 * Handles the whitelist screen's add button by opening ManuallAddActivity with the extra "type"
 * set to "white". The add request is started through the fragment.
 */
package com.zalbetor.screens;

import android.content.Intent;
import android.view.View;

import com.zalbetor.callmanager.AppSettings;
import com.zalbetor.callmanager.ManuallAddActivity;

class AddWhitelistListener implements View.OnClickListener {
    final WhitelistFragment fragment;

    AddWhitelistListener(WhitelistFragment whitelistFragment) {
        this.fragment = whitelistFragment;
    }

    public void onClick(View v) {
        try {
            // The shared askPinOnResume is cleared before leaving for another activity.
            AppSettings.askPinOnResume = false;
            // The intent's context is the static hostActivity of WhitelistFragment. If no
            // WhitelistFragment has attached yet it is null, and the resulting exception is caught
            // and printed.
            Intent myIntent = new Intent(WhitelistFragment.hostActivity, ManuallAddActivity.class);
            myIntent.putExtra("type", "white");
            this.fragment.startActivity(myIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
