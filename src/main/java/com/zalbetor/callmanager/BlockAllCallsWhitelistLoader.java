/*
 * Opens the blocker screen's number dialog on blockallcallswhitelist.txt in the app's private
 * files directory.
 */
package com.zalbetor.callmanager;

import android.view.View;
import android.view.View.OnClickListener;

class BlockAllCallsWhitelistLoader implements OnClickListener
{
	final CallAndSMSBlocker blocker;
	BlockAllCallsWhitelistLoader(CallAndSMSBlocker blocker)
	{
		this.blocker=blocker;
	}

	public void onClick(View v) 
	{
		try
		{
			this.blocker.showNumberDialog((blocker.getApplicationContext()).getFilesDir().getPath()+"/blockallcallswhitelist.txt");
		}
		catch(Exception ex)
		{
			// Errors are printed and the click is ignored.
			ex.printStackTrace();
		}
	}
}
