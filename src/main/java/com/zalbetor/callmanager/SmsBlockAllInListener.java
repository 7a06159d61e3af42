/*
 * Saves the SMS block-all-incoming switch under smsblockallin as "Yes" or "No". It fires on any
 * checked change, including changes made from code.
 */
package com.zalbetor.callmanager;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

class SmsBlockAllInListener implements OnCheckedChangeListener
{
	final CallAndSMSBlocker blocker;
	SmsBlockAllInListener(CallAndSMSBlocker blocker)
	{
		this.blocker=blocker;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
	{
		if (isChecked)
		{
			this.blocker.settings.setConfigValue("smsblockallin", "Yes");		        
		}
		else
		{
			this.blocker.settings.setConfigValue("smsblockallin", "No");		        
		}
	}
}
