/*
 * Saves the SMS block-private switch under smsblockprivate as "Yes" or "No". It fires on any
 * checked change, including changes made from code.
 */
package com.zalbetor.callmanager;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

class SmsBlockPrivateListener implements OnCheckedChangeListener
{
	final CallAndSMSBlocker blocker;
	SmsBlockPrivateListener(CallAndSMSBlocker blocker)
	{
		this.blocker=blocker;
	}
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if (isChecked)
		{
			this.blocker.settings.setConfigValue("smsblockprivate", "Yes");
		}
		else 
		{
			this.blocker.settings.setConfigValue("smsblockprivate", "No");
		}
	}
}
