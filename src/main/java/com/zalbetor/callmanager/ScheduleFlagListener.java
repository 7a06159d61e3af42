/*
 * Keeps the scheduler's checkbox in its profileCategory field as "Yes" or "No". Only that
 * in-memory field changes; nothing is persisted here.
 */
package com.zalbetor.callmanager;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

/**
 * It fires on every checked change, including changes made from code.
 */
class ScheduleFlagListener implements OnCheckedChangeListener
{
	final CallAndSMSScheduler scheduler;
	ScheduleFlagListener(CallAndSMSScheduler scheduler)
	{
		this.scheduler=scheduler;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if (isChecked)
		{
			scheduler.profileCategory = "Yes";
		} 
		else 
		{
			scheduler.profileCategory = "No";
		}
	}
}
