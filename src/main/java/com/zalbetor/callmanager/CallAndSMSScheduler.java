/*
 * Shows the scheduler layout and attaches ScheduleEnabledListener to switch1 and
 * ScheduleFlagListener to switch2. Nothing is loaded from config, so both switches start in the
 * layout's state and both fields start at "No".
 */
package com.zalbetor.callmanager;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;

/**
 * Scheduler switches: profileTag and profileCategory follow them as "Yes" or "No".
 */
public class CallAndSMSScheduler extends PinGuardedActivity {

	String profileTag = "No";
	String profileCategory = "No";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.callandsmsscheduler);
		((SwitchCompat) findViewById(R.id.switch1)).setOnCheckedChangeListener(new ScheduleEnabledListener(this));
		((SwitchCompat) findViewById(R.id.switch2)).setOnCheckedChangeListener(new ScheduleFlagListener(this));
	}
}
