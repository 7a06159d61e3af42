/*
 * Opens the blocker screen's number dialog on blockallcallsblacklistt.txt in the app's private
 * files directory.
 */
package com.zalbetor.callmanager;

import android.view.View;
import android.view.View.OnClickListener;

class BlockAllCallsBlacklistLoader implements OnClickListener
{
	final CallAndSMSBlocker blocker;
	BlockAllCallsBlacklistLoader(CallAndSMSBlocker blocker)
	{
		this.blocker=blocker;
	}

	public void onClick(View v)
	{
		try
		{
			this.blocker.showNumberDialog((blocker.getApplicationContext()).getFilesDir().getPath()+"/blockallcallsblacklistt.txt");
		}
		catch(Exception ex)
		{
			// Errors are only printed.
			ex.printStackTrace();
		}
	}
}
