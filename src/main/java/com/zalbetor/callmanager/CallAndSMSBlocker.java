/*
 * Builds the blocker screen from stored config: the two text fields and seven switches load their
 * keys, and each control gets its own listener class that writes back through settings.
 * showNumberDialog asks for one number and hands it to BlockNumberDialogListener together with the
 * list-file path it was given.
 */
package com.zalbetor.callmanager;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

/**
 * Call and SMS blocking settings with the four blocking number lists; it stores the same keys as
 * the blocker tab.
 */
public class CallAndSMSBlocker extends PinGuardedActivity {

	CallController settings = new CallController();
	CheckBox autoRespondCheckBox;
	CheckBox blockWordsCheckBox;
	EditText autoRespondText;
	EditText blockWordsText;

	/**
	 * Returns true once the dialog has been shown and false if building or showing it threw. The
	 * number is handled only when Save is pressed, so true says nothing about whether a number was
	 * stored.
	 */
	public boolean showNumberDialog(String path) {
		boolean bl = false;
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Please Enter a Number");
			EditText input = new EditText(this);
			// A phone input type brings up the dial-pad keyboard.
			input.setInputType(InputType.TYPE_CLASS_PHONE);
			builder.setView(input);
			builder.setPositiveButton("Save", new BlockNumberDialogListener(this, input, path));
			builder.setNegativeButton("Cancel", new CancelDialogListener(this));
			builder.setNeutralButton("Close", new DismissDialogListener(this));
			builder.show();
			bl = true;
		} catch (Exception e) {
		}
		return bl;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.callandsmsblockerscreen);
		autoRespondCheckBox = (CheckBox) findViewById(R.id.checkBox1);
		blockWordsCheckBox = (CheckBox) findViewById(R.id.checkBox2);
		autoRespondText = (EditText) findViewById(R.id.editText1);
		blockWordsText = (EditText) findViewById(R.id.editText2);
		// getConfigValue gives "" for keys never saved, so both fields start empty on first use.
		autoRespondText.setText(settings.getConfigValue("autorespondtext"));
		blockWordsText.setText(settings.getConfigValue("blockwords"));
		// Each control is set from config before its listener is attached, so loading the saved
		// state does not write it back.
		String[] keys = { "blockallcalls", "blockalloutgoing", "blockallincoming", "blockunknown", "smsblockallin",
				"smsblockunknown", "smsblockprivate" };
		// switchIds and listeners are matched to keys by index, so the three arrays must keep the
		// same length and order. For example, index 0 ties "blockallcalls" to switch3 and
		// BlockAllCallsCheckListener.
		int[] switchIds = { R.id.switch3, R.id.switch1, R.id.switch2, R.id.switch7, R.id.switch4, R.id.switch5,
				R.id.switch6 };
		CompoundButton.OnCheckedChangeListener[] listeners = { new BlockAllCallsCheckListener(this),
				new BlockAllOutgoingListener(this), new BlockAllIncomingListener(this), new BlockUnknownListener(this),
				new SmsBlockAllInListener(this), new SmsBlockUnknownListener(this), new SmsBlockPrivateListener(this) };
		for (int i = 0; i < keys.length; i++) {
			SwitchCompat toggle = (SwitchCompat) findViewById(switchIds[i]);
			// A key never saved reads as "", which is not "Yes", so its switch starts off.
			toggle.setChecked(settings.getConfigValue(keys[i]).equals("Yes"));
			toggle.setOnCheckedChangeListener(listeners[i]);
		}
		// The checkboxes use click listeners, so setChecked here fires nothing; only a user click
		// reaches them.
		autoRespondCheckBox.setChecked(settings.getConfigValue("autorespondenabled").equals("Yes"));
		autoRespondCheckBox.setOnClickListener(new AutoRespondEnabledToggle(this));
		blockWordsCheckBox.setChecked(settings.getConfigValue("blockbywordsenabled").equals("Yes"));
		blockWordsCheckBox.setOnClickListener(new BlockByWordsToggle(this));
		findViewById(R.id.button1).setOnClickListener(new AutoRespondTextSaver(this));
		findViewById(R.id.button4).setOnClickListener(new BlockWordsSaver(this));
		findViewById(R.id.button2).setOnClickListener(new BlockAllCallsBlacklistLoader(this));
		findViewById(R.id.button3).setOnClickListener(new BlockAllCallsWhitelistLoader(this));
		findViewById(R.id.button5).setOnClickListener(new SmsBlacklistLoader(this));
		findViewById(R.id.button6).setOnClickListener(new SmsWhitelistLoader(this));
	}
}
