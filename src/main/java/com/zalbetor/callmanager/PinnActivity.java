/*
 * Opens over a resumed screen and clears the shared flag before it closes, so the screen below
 * does not reopen it. It is itself exempt from the check, and its OK button hands the comparison
 * to PinOkClickListener.
 */
package com.zalbetor.callmanager;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The PIN screen that a screen opens when it resumes with AppSettings.askPinOnResume still set. It asks
 * for the PIN kept by OptionsActivity and closes at once when none is kept.
 */
public class PinnActivity extends PinGuardedActivity {
	CallController controller = new CallController();
	EditText pinField;

	public PinnActivity() {
		// The flag check in onResume would otherwise start another PIN screen on top of this one.
		pinGuarded = false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An empty stored PIN means none is set; the flag is cleared so the screen below does not
		// start this one again, and the return skips the layout.
		if (controller.getConfigValue("pin").equals("")) {
			AppSettings.askPinOnResume = false;
			finish();
			return;
		}
		setContentView(R.layout.pinscreen);
		((TextView) findViewById(R.id.identifier)).setText("PIN");
		pinField = (EditText) findViewById(R.id.editText1);
		Button ok = (Button) findViewById(R.id.button1);
		ok.setText("OK");
		ok.setOnClickListener(new PinOkClickListener(this));
	}

	/** Back leaves the app rather than uncovering the screen below. */
	@Override
	public void onBackPressed() {
		// Sends the whole task to the background, leaving this screen on top so it is still there
		// when the app comes back.
		moveTaskToBack(true);
	}
}
