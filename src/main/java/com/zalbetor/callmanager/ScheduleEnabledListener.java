/*
 * Keeps the scheduler's enabled checkbox in its profileTag field as "Yes" or "No". Only that
 * in-memory field changes; nothing is persisted here.
 */
package com.zalbetor.callmanager;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

/**
 * It fires on every checked change, including one made from code.
 */
class ScheduleEnabledListener implements OnCheckedChangeListener
{
	final CallAndSMSScheduler scheduler;
	ScheduleEnabledListener(CallAndSMSScheduler scheduler)
	{
		this.scheduler=scheduler;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if (isChecked)
		{
			scheduler.profileTag = "Yes";
		} 
		else
		{
			scheduler.profileTag = "No";
		}
	}
}
