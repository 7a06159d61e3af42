/*
 * Stores the blocker screen's auto-respond checkbox under autorespondenabled on each click, as
 * "Yes" when checked and "No" otherwise.
 */
package com.zalbetor.callmanager;

import android.view.View;
import android.view.View.OnClickListener;

class AutoRespondEnabledToggle implements OnClickListener
{
	final CallAndSMSBlocker blocker;
	AutoRespondEnabledToggle(CallAndSMSBlocker blocker)
	{
		this.blocker=blocker;
	}

	public void onClick(View v)
	{
		try
		{
			// The box has toggled before this runs, so this is the new state.
			if(this.blocker.autoRespondCheckBox.isChecked()) 
			{
				this.blocker.settings.setConfigValue("autorespondenabled", "Yes");
			}
			else
			{
				this.blocker.settings.setConfigValue("autorespondenabled", "No");
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
