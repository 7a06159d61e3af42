/*
 * Stores the blocker screen's block-by-words checkbox under blockbywordsenabled on each click, as
 * "Yes" or "No".
 */
package com.zalbetor.callmanager;

import android.view.View;
import android.view.View.OnClickListener;

class BlockByWordsToggle implements OnClickListener
{
	final CallAndSMSBlocker blocker;
	BlockByWordsToggle(CallAndSMSBlocker blocker)
	{
		this.blocker=blocker;
	}

	public void onClick(View v)
	{
		try
		{
			// The box has already toggled, so this is the new state.
			if(this.blocker.blockWordsCheckBox.isChecked()) 
			{
				this.blocker.settings.setConfigValue("blockbywordsenabled", "Yes");
			}
			else
			{
				this.blocker.settings.setConfigValue("blockbywordsenabled", "No");
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
