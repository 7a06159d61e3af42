/*
 * Stores the blocker screen's block-words text under blockwords when clicked, then posts a "Saved"
 * toast.
 */
package com.zalbetor.callmanager;

import android.view.View;
import android.view.View.OnClickListener;

class BlockWordsSaver implements OnClickListener
{
	final CallAndSMSBlocker blocker;
	BlockWordsSaver(CallAndSMSBlocker blocker)
	{
		this.blocker=blocker;
	}
	public void onClick(View v)
	{
		try
		{
			this.blocker.settings.setConfigValue("blockwords",this.blocker.blockWordsText.getText().toString());
			// The toast appears only if the save did not throw.
			this.blocker.runOnUiThread(new BlockWordsSavedToast(this));
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
