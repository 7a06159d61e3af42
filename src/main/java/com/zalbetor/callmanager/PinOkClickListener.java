/*
 * Compares the typed text, untrimmed, with the stored config value "pin"; a failure is only
 * printed.
 */
package com.zalbetor.callmanager;

import android.view.View;
import android.widget.Toast;

/**
 * OK on PinnActivity: the right PIN closes it, a wrong one keeps it open.
 */
class PinOkClickListener implements View.OnClickListener {
	final PinnActivity activity;

	PinOkClickListener(PinnActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		try {
			if (activity.pinField.getText().toString().equals(activity.controller.getConfigValue("pin"))) {
				// Cleared so that the screen uncovered by finish resumes without opening the PIN
				// screen again.
				AppSettings.askPinOnResume = false;
				activity.finish();
			} else {
				Toast.makeText(activity, "Wrong PIN", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
