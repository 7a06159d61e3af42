/*
 * Saves the SMS block-unknown switch under smsblockunknown as "Yes" or "No". It fires on any
 * checked change, including changes made from code.
 */
package com.zalbetor.callmanager;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

class SmsBlockUnknownListener implements OnCheckedChangeListener
{
	final CallAndSMSBlocker blocker;
	SmsBlockUnknownListener(CallAndSMSBlocker blocker)
	{
		this.blocker=blocker;
	}
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if (isChecked)
		{
			this.blocker.settings.setConfigValue("smsblockunknown", "Yes");		        		
		}
		else
		{
			this.blocker.settings.setConfigValue("smsblockunknown", "No");		        		
		}
	}
}
