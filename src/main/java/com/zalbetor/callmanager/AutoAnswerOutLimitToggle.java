/*
 * Saves the screen's outLimitBox state under outlimitcalltimeenabled on each click, as "Yes" when
 * checked and "No" otherwise.
 */
package com.zalbetor.callmanager;

import android.view.View;
import android.view.View.OnClickListener;

class AutoAnswerOutLimitToggle implements OnClickListener 
{
	final AutoAnswerAndLimitCallTime screen;
	AutoAnswerOutLimitToggle(AutoAnswerAndLimitCallTime activity)
	{
		this.screen=activity;
	}

	public void onClick(View v)
	{
		try
		{
			// The box has already toggled when onClick runs, so this is the state the user just
			// chose.
			if(screen.outLimitBox.isChecked()) 
			{
				screen.controller.setConfigValue("outlimitcalltimeenabled", "Yes");
			}
			else
			{
				screen.controller.setConfigValue("outlimitcalltimeenabled", "No");
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
