/*
 * Saves the screen's inLimitBox state under inlimitcalltimeenabled each time the box is clicked,
 * as "Yes" when checked and "No" otherwise.
 */
package com.zalbetor.callmanager;

import android.view.View;
import android.view.View.OnClickListener;

class AutoAnswerInLimitToggle implements OnClickListener
{
	final AutoAnswerAndLimitCallTime screen;
	AutoAnswerInLimitToggle(AutoAnswerAndLimitCallTime activity)
	{
		this.screen=activity;
	}

	public void onClick(View v)
	{
		try
		{
			// A checkbox toggles itself before its click listener runs, so this reads the new
			// state.
			if(screen.inLimitBox.isChecked())
			{
				screen.controller.setConfigValue("inlimitcalltimeenabled", "Yes");
			}
			else
			{
				screen.controller.setConfigValue("inlimitcalltimeenabled", "No");
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
