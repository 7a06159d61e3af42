/*
 * The flag check comes before the flag is set, so a resume that follows a cleared flag skips the
 * PIN screen exactly once. Code that opens another screen of the app clears the flag first for the
 * same reason.
 */
package com.zalbetor.callmanager;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

/**
 * A screen of the app: leaving it with back clears AppSettings.askPinOnResume, and a resume that finds
 * the flag still set opens the PIN screen, as every screen here does.
 */
class PinGuardedActivity extends AppCompatActivity {
	/**
	 * PinnActivity sets this false so that it never opens itself.
	 */
	boolean pinGuarded = true;

	@Override
	public void onBackPressed() {
		AppSettings.askPinOnResume = false;
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (pinGuarded && AppSettings.askPinOnResume) {
			startActivity(new Intent(this, PinnActivity.class));
		}
		// Set after the check, so leaving by any way other than back, such as the home key, asks
		// for the PIN on the next resume.
		AppSettings.askPinOnResume = true;
	}
}
