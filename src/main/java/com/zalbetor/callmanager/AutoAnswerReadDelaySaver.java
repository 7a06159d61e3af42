/*
 * Stores the auto-answer delay field as readdelaytoanswer when clicked, then posts a "Read" toast
 * on the UI thread.
 */
package com.zalbetor.callmanager;

import android.view.View;
import android.view.View.OnClickListener;

class AutoAnswerReadDelaySaver implements OnClickListener
{
	final AutoAnswerAndLimitCallTime screen;
	AutoAnswerReadDelaySaver(AutoAnswerAndLimitCallTime activity)
	{
		this.screen=activity;
	}
	public void onClick(View v)
	{
		try
		{
			// An empty field is stored as "0". Any other text, numeric or not, is stored exactly
			// as typed.
			if(screen.delayField.getText().toString().equals("") && screen.delayField.getText().toString()!=null)
			{
				screen.controller.setConfigValue("readdelaytoanswer", "0");
			}
			else
			{
				screen.controller.setConfigValue("readdelaytoanswer", screen.delayField.getText().toString());
			}
			// The toast is posted only if the save did not throw.
			screen.runOnUiThread(new ReadDelayToastRunnable(this));
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
