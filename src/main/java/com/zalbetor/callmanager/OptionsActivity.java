/*
 * Reuses the PIN screen's layout, relabelled, and leaves the storing to SavePinClickListener,
 * which reads pinField when Save is tapped.
 */
package com.zalbetor.callmanager;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The options screen, drawer row 4: keeps the PIN that PinnActivity asks for (config "pin"; an
 * empty field clears it).
 */
public class OptionsActivity extends PinGuardedActivity {
	CallController controller = new CallController();
	EditText pinField;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pinscreen);
		((TextView) findViewById(R.id.identifier)).setText("Options");
		// Kept in a field because SavePinClickListener reads its text only at click time, not when
		// it is created.
		pinField = (EditText) findViewById(R.id.editText1);
		Button save = (Button) findViewById(R.id.button1);
		save.setText("Save");
		save.setOnClickListener(new SavePinClickListener(this));
	}
}
