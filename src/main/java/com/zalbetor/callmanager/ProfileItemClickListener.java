/*
 * Clears the PIN flag and starts showProfileActivity with the profile at the tapped position.
 */
package com.zalbetor.callmanager;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * Opens the tapped profile in showProfileActivity, handed on as the "myObject" extra.
 */
class ProfileItemClickListener implements AdapterView.OnItemClickListener {
	final CallSchedulerprofilesActivity activity;
	final ArrayList<ProfileData> profiles;

	ProfileItemClickListener(CallSchedulerprofilesActivity activity, ArrayList<ProfileData> profiles) {
		this.activity = activity;
		this.profiles = profiles;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Cleared so that the screen opened here comes up without the PIN screen.
		AppSettings.askPinOnResume = false;
		Intent intent = new Intent(activity, showProfileActivity.class);
		// The position indexes profiles directly, so this list must be in the same order as the
		// adapter's rows.
		intent.putExtra("myObject", profiles.get(position));
		activity.startActivity(intent);
	}
}
