/*
 * Collects a number for the black or white list. The four flag fields start at "No", and each
 * checkbox listener is handed this activity together with its box. The "type" extra is read once,
 * in onCreate, and passed with both text fields to SaveNumberClickListener, so the list chosen
 * when the screen opened holds for the whole screen. Because the boxes start unticked and the
 * flags start at "No", the two agree until a box is clicked.
 */
package com.zalbetor.callmanager;

import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

/**
 * Adds a number by hand to the black or white list, as the "type" extra says, with the four flags
 * ticked here.
 */
public class ManuallAddActivity extends PinGuardedActivity {

	String recordFlag = "No";
	String blockAllFlag = "No";
	String smsFlag = "No";
	String autoAnswerFlag = "No";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.manualladd);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("Add Number");
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The toolbar's up arrow leaves through BackButtonClickListener.
		toolbar.setNavigationOnClickListener(new BackButtonClickListener(this));
		// The boxes follow blacknwhitelistitem's order: record, block all, SMS, auto answer.
		AppCompatCheckBox checkBox1 = (AppCompatCheckBox) findViewById(R.id.checkBox1);
		checkBox1.setOnClickListener(new RecordCallCheckListener(this, checkBox1));
		AppCompatCheckBox checkBox2 = (AppCompatCheckBox) findViewById(R.id.checkBox2);
		checkBox2.setOnClickListener(new BlockAllCallsCheckListener2(this, checkBox2));
		AppCompatCheckBox checkBox3 = (AppCompatCheckBox) findViewById(R.id.checkBox3);
		checkBox3.setOnClickListener(new SmsBlockCheckListener(this, checkBox3));
		AppCompatCheckBox checkBox4 = (AppCompatCheckBox) findViewById(R.id.checkBox4);
		checkBox4.setOnClickListener(new AutoAnswerCheckListener(this, checkBox4));
		// getStringExtra gives null when the extra is absent; the value is passed on as it is.
		findViewById(R.id.button1).setOnClickListener(new SaveNumberClickListener(this,
				(EditText) findViewById(R.id.editText1), (EditText) findViewById(R.id.editText2),
				getIntent().getStringExtra("type")));
		findViewById(R.id.button2).setOnClickListener(new CancelClickListener(this));
	}
}
