package com.zalbetor.callmanager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;

/**
 * Scheduler switches: profileTag and profileCategory follow them as "Yes" or "No".
 */
public class CallAndSMSScheduler extends AppCompatActivity {

	String profileTag = "No";
	String profileCategory = "No";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.callandsmsscheduler);
		((SwitchCompat) findViewById(R.id.switch1)).setOnCheckedChangeListener(new ScheduleEnabledListener(this));
		((SwitchCompat) findViewById(R.id.switch2)).setOnCheckedChangeListener(new ScheduleFlagListener(this));
	}

	@Override
	public void onBackPressed() {
		AppSettings.profileFlag = false;
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (AppSettings.profileFlag) {
			startActivity(new Intent(this, PinnActivity.class));
		}
		AppSettings.profileFlag = true;
	}
}
