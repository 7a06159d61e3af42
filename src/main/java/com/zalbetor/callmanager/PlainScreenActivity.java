package com.zalbetor.callmanager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * A screen that shows its title in the toolbar. Leaving it with back clears
 * AppSettings.profileFlag, and a PIN-guarded screen opens the PIN screen on a resume that finds the
 * flag set, as every screen here does.
 */
class PlainScreenActivity extends AppCompatActivity {
	final String screenTitle;
	final boolean pinGuarded;
	Toolbar toolbar;

	PlainScreenActivity(String screenTitle, boolean pinGuarded) {
		this.screenTitle = screenTitle;
		this.pinGuarded = pinGuarded;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plainscreen);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle(screenTitle);
		setSupportActionBar(toolbar);
	}

	@Override
	public void onBackPressed() {
		AppSettings.profileFlag = false;
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (pinGuarded && AppSettings.profileFlag) {
			startActivity(new Intent(this, PinnActivity.class));
		}
		AppSettings.profileFlag = true;
	}
}
