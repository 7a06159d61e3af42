/*
 * Runs after the checkbox has toggled, so isChecked already gives the new state. A failed store is
 * only printed, and the box keeps showing the new state.
 */
package com.zalbetor.callmanager;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click handler that stores the speaker checkbox state under "enablespeaker" as "Yes" or "No".
 */
class SpeakerClickListener implements OnClickListener
{
	final AutoAnswerAndLimitCallTime screen;
	SpeakerClickListener(AutoAnswerAndLimitCallTime activity)
	{
		this.screen=activity;
	}

	public void onClick(View v)
	{
		try
		{
			if(screen.speakerBox.isChecked())
			{
				screen.controller.setConfigValue("enablespeaker", "Yes");
			}
			else
			{
				screen.controller.setConfigValue("enablespeaker", "No");
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
