/*
 * Saves the block-unknown switch under blockunknown as "Yes" or "No". It fires on any checked
 * change, including changes made from code.
 */
package com.zalbetor.callmanager;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

class BlockUnknownListener implements OnCheckedChangeListener
{
	final CallAndSMSBlocker blocker;
	BlockUnknownListener(CallAndSMSBlocker blocker)
	{
		this.blocker=blocker;
	}
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
	{
		if (isChecked)
		{
			this.blocker.settings.setConfigValue("blockunknown", "Yes");
		}
		else
		{
			this.blocker.settings.setConfigValue("blockunknown", "No");
		}
	}
}
