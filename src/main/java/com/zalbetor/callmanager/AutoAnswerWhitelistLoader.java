/*
 * Opens the auto-answer screen's number dialog on autoanswerwhitelist.txt in the app's private
 * files directory.
 */
package com.zalbetor.callmanager;

import android.view.View;
import android.view.View.OnClickListener;

class AutoAnswerWhitelistLoader implements OnClickListener
{
	final AutoAnswerAndLimitCallTime screen;
	AutoAnswerWhitelistLoader(AutoAnswerAndLimitCallTime activity)
	{
		this.screen=activity;
	}

	public void onClick(View v) 
	{	
		try
		{
			screen.showNumberDialog((screen.getApplicationContext()).getFilesDir().getPath()+"/autoanswerwhitelist.txt");
		}
		catch(Exception ex)
		{
			// Errors are printed and nothing else happens.
			ex.printStackTrace();
		}	
	}
}
