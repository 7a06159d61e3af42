/*
 * Opens the blocker screen's number dialog on smsblacklist.txt in the app's private files
 * directory.
 */
package com.zalbetor.callmanager;

import android.view.View;
import android.view.View.OnClickListener;

class SmsBlacklistLoader implements OnClickListener
{
	final CallAndSMSBlocker blocker;
	SmsBlacklistLoader(CallAndSMSBlocker blocker)
	{
		this.blocker=blocker;
	}

	public void onClick(View v)
	{
		try
		{
			this.blocker.showNumberDialog((this.blocker.getApplicationContext()).getFilesDir().getPath()+"/smsblacklist.txt");
		}
		catch(Exception ex)
		{
			// Errors are printed and the click does nothing.
			ex.printStackTrace();
		}
	}
}
