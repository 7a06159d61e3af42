/*
 * Saves the block-all-outgoing switch under blockalloutgoing as "Yes" or "No". It fires on any
 * checked change, including changes made from code.
 */
package com.zalbetor.callmanager;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

class BlockAllOutgoingListener implements OnCheckedChangeListener 
{
	final CallAndSMSBlocker blocker;
	BlockAllOutgoingListener(CallAndSMSBlocker blocker)
	{
		this.blocker=blocker;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
	{
		if (isChecked) 
		{
			this.blocker.settings.setConfigValue("blockalloutgoing", "Yes");
		} 
		else 
		{
			this.blocker.settings.setConfigValue("blockalloutgoing", "No");
		}
	}
}
