/*
 * Shows a saved profile read-only. onCreate takes a ProfileData from the launching intent and
 * copies its ten text values, four checkbox flags and three switch flags into the loanprofilelock
 * layout. It then disables every input and the button. The static AppSettings.askPinOnResume flag,
 * which the dialog listeners also clear, decides on each resume whether PinnActivity is started
 * first.
 */
package com.zalbetor.callmanager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

public class showProfileActivity extends android.support.v7.app.AppCompatActivity {

	CallController profileStore = new CallController();


	/**
	 * Titles the toolbar "Profile Info", makes it the support action bar with an up arrow, and
	 * routes that arrow's taps to ProfileBackClickListener. Any exception is swallowed and leaves
	 * the screen without this setup; a layout lacking R.id.toolbar is one example.
	 */
	public void setupToolbar() {
		try {
			Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
			toolbar.setTitle("Profile Info");
			setSupportActionBar(toolbar);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			toolbar.setNavigationOnClickListener(new ProfileBackClickListener(this));
		} catch (Exception ex) {
		}
	}
	/**
	 * Clearing askPinOnResume before finishing keeps the activity that is resumed next from opening
	 * the PIN screen.
	 */
	public void onBackPressed() {
		AppSettings.askPinOnResume=false;
		finish();
return;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loanprofilelock);
		Intent newIntent=getIntent();
		// The launcher must put a ProfileData under "myObject". Without it, profileInfo is null
		// and the first setText below throws out of onCreate.
		ProfileData profileInfo=(ProfileData)newIntent.getSerializableExtra("myObject");

		setupToolbar();

AppCompatCheckBox checkbox1;
        checkbox1 = (AppCompatCheckBox) findViewById(R.id.checkBox1);
        AppCompatCheckBox checkbox2;
        checkbox2 = (AppCompatCheckBox) findViewById(R.id.checkBox2);
		AppCompatCheckBox checkbox3;
		checkbox3 = (AppCompatCheckBox) findViewById(R.id.checkBox3);
		AppCompatCheckBox checkbox4;
		checkbox4 = (AppCompatCheckBox) findViewById(R.id.checkBox4);
		
		Button button=(Button) findViewById(R.id.button1);
		EditText myedit=(EditText) findViewById(R.id.editText1);
		EditText myedit2=(EditText) findViewById(R.id.editText2);
		EditText myedit9=(EditText) findViewById(R.id.editText9);
		EditText myedit3=(EditText) findViewById(R.id.editText3);
		EditText myedit4=(EditText) findViewById(R.id.editText4);
		EditText myedit5=(EditText) findViewById(R.id.editText5);
		EditText myedit6=(EditText) findViewById(R.id.editText6);
		EditText myedit7=(EditText) findViewById(R.id.editText7);
		EditText myedit8=(EditText) findViewById(R.id.editText8);
		EditText myedit10=(EditText) findViewById(R.id.editText10);
		SwitchCompat enableSwitch=(SwitchCompat) findViewById(R.id.switch3);
		SwitchCompat secondSwitch=(SwitchCompat) findViewById(R.id.switch1);
		SwitchCompat thirdSwitch=(SwitchCompat) findViewById(R.id.switch2);

		setupToolbar();

		myedit.setText(profileInfo.getEditText1Value());
		myedit2.setText(profileInfo.getEditText2Value());
		myedit9.setText(profileInfo.getEditText9Value());
		myedit3.setText(profileInfo.getEditText3Value());
		myedit4.setText(profileInfo.getEditText4Value());
		myedit5.setText(profileInfo.getEditText5Value());
		myedit6.setText(profileInfo.getEditText6Value());
		myedit7.setText(profileInfo.getEditText7Value());
		myedit8.setText(profileInfo.getEditText8Value());
		myedit10.setText(profileInfo.getEditText10Value());

		// Flags match "Yes" exactly and case-sensitively, so "yes" and "No" both leave the box
		// unchecked. Each branch sets the state explicitly, so the layout default never shows
		// through. A null flag throws.
		if(profileInfo.getCheckBox1Value().equals("Yes"))
		{
			checkbox1.setChecked(true);
		}
		else
		{
			checkbox1.setChecked(false);
		}

		if(profileInfo.getCheckBox2Value().equals("Yes"))
		{
			checkbox2.setChecked(true);
		}
		else
		{
			checkbox2.setChecked(false);
		}

		if(profileInfo.getCheckBox3Value().equals("Yes"))
		{
			checkbox3.setChecked(true);
		}
		else
		{
			checkbox3.setChecked(false);
		}

		if(profileInfo.getCheckBox4Value().equals("Yes"))
		{
			checkbox4.setChecked(true);
		}
		else
		{
			checkbox4.setChecked(false);
		}

		// Each switch shows the value of its own id: enableSwitch is switch3, secondSwitch is
		// switch1, and thirdSwitch is switch2.
		if(profileInfo.getSwitch3Value().equals("Yes"))
		{
			enableSwitch.setChecked(true);
		}
		else
		{
			enableSwitch.setChecked(false);
		}
		if(profileInfo.getSwitch1Value().equals("Yes"))
		{
			secondSwitch.setChecked(true);
		}
		else
		{
			secondSwitch.setChecked(false);
		}
		if(profileInfo.getSwitch2Value().equals("Yes"))
		{
			thirdSwitch.setChecked(true);
		}
		else
		{
			thirdSwitch.setChecked(false);
		}

		
		// Disabling the button and every field after filling them makes the screen view-only.
		// Nothing here attaches a click listener to the button.
		button.setEnabled(false);
		
		myedit.setEnabled(false);
		myedit2.setEnabled(false);
		myedit9.setEnabled(false);
		myedit3.setEnabled(false);
		myedit4.setEnabled(false);
		myedit5.setEnabled(false);
		myedit6.setEnabled(false);
		myedit7.setEnabled(false);
		myedit8.setEnabled(false);
		myedit10.setEnabled(false);
		
		checkbox1.setEnabled(false);
		checkbox2.setEnabled(false);
		checkbox3.setEnabled(false);
		checkbox4.setEnabled(false);
		
		enableSwitch.setEnabled(false);
		secondSwitch.setEnabled(false);
		thirdSwitch.setEnabled(false);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating any menu, so the bar carries no menu items.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every item is reported as handled without any action being taken. The up arrow is served
		// by the navigation listener set in setupToolbar instead.
		return true;
		 
	}
	
	/**
	 * The PIN screen opens on every resume unless a step just before it, such as onBackPressed or
	 * a dialog listener, cleared askPinOnResume.
	 */
	public void onResume()
	{
		super.onResume();
		
		// Show the PIN screen unless the flag was cleared before this resume
		if(AppSettings.askPinOnResume)
		{
			// The PIN screen is started without finishing this activity, so this screen stays
			// beneath it.
			startActivity(new Intent(this,PinnActivity.class));
		}
		// Re-arming the flag after the check makes a clear last for one resume only. Coming back
		// from a dialog that cleared it shows no PIN screen, but a later resume, such as returning
		// from another app, asks again.
		AppSettings.askPinOnResume=true;
		
		
	}
	
}
