/*
 * Saves the block-all-calls switch under blockallcalls as "Yes" or "No". As a checked-change
 * listener, it also fires when code changes the state, not only on a tap.
 */
package com.zalbetor.callmanager;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

/**
 * No try block here, so an exception from setConfigValue reaches the caller.
 */
class BlockAllCallsCheckListener implements OnCheckedChangeListener
{
	final CallAndSMSBlocker blocker;
	BlockAllCallsCheckListener(CallAndSMSBlocker blocker)
	{
		this.blocker=blocker;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if (isChecked) 
		{
			this.blocker.settings.setConfigValue("blockallcalls", "Yes");
		}
		else
		{
			this.blocker.settings.setConfigValue("blockallcalls", "No");	            
		}
	}
}
