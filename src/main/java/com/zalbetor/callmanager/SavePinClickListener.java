/*
 * Stores the field's text exactly as typed, untrimmed. The toast appears only after the store
 * succeeds; a failure is only printed.
 */
package com.zalbetor.callmanager;

import android.view.View;
import android.widget.Toast;

/**
 * Save on OptionsActivity: stores the typed PIN.
 */
class SavePinClickListener implements View.OnClickListener {
	final OptionsActivity activity;

	SavePinClickListener(OptionsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		try {
			activity.controller.setConfigValue("pin", activity.pinField.getText().toString());
			Toast.makeText(activity, "Saved", Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
