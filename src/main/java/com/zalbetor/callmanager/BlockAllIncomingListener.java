/*
 * Saves the block-all-incoming switch under blockallincoming as "Yes" or "No". It fires on any
 * checked change, including changes made from code.
 */
package com.zalbetor.callmanager;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

class BlockAllIncomingListener implements OnCheckedChangeListener
{
	final CallAndSMSBlocker blocker;
	BlockAllIncomingListener(CallAndSMSBlocker blocker)
	{
		this.blocker=blocker;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if (isChecked) 
		{
			this.blocker.settings.setConfigValue("blockallincoming", "Yes");
		}
		else
		{
			this.blocker.settings.setConfigValue("blockallincoming", "No");
		}
	}
}
