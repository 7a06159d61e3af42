/*
 * Clears askPinOnResume before finishing, so returning through the notification does not open the
 * PIN screen.
 */
package com.zalbetor.callmanager;

import android.app.Activity;
import android.os.Bundle;

/**
 * Target of the auto redial notification: it closes at once, leaving the app as it was.
 */
public class EmptyActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppSettings.askPinOnResume = false;
		finish();
	}
}
