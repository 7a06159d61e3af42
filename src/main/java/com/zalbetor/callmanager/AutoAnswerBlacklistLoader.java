/*
 * Opens the auto-answer screen's number dialog on autoanswerblacklist.txt in the app's private
 * files directory.
 */
package com.zalbetor.callmanager;

import android.view.View;
import android.view.View.OnClickListener;

class AutoAnswerBlacklistLoader implements OnClickListener
{
	final AutoAnswerAndLimitCallTime screen;
	AutoAnswerBlacklistLoader(AutoAnswerAndLimitCallTime activity)
	{
		this.screen=activity;
	}

	public void onClick(View v)
	{
		try
		{
			screen.showNumberDialog((screen.getApplicationContext()).getFilesDir().getPath()+"/autoanswerblacklist.txt");
		}
		catch(Exception ex)
		{
			// A failure, such as a missing context or files directory, is only printed, and the
			// click has no effect.
			ex.printStackTrace();
		}
	}
}
