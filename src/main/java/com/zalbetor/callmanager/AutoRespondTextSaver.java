/*
 * Stores the blocker screen's auto-respond text under autorespondtext when clicked, then confirms
 * with a toast.
 */
package com.zalbetor.callmanager;

import android.view.View;
import android.view.View.OnClickListener;

class AutoRespondTextSaver implements OnClickListener
{
	final CallAndSMSBlocker blocker;
	AutoRespondTextSaver(CallAndSMSBlocker blocker)
	{
		this.blocker=blocker;
	}
	public void onClick(View v) 
	{
		try
		{
			this.blocker.settings.setConfigValue("autorespondtext",this.blocker.autoRespondText.getText().toString());
			// The toast runs only if the save did not throw.
			this.blocker.runOnUiThread(new AutoRespondSavedToast(this));
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
