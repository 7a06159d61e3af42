/*
 * Handles clicks on the auto-redial speaker checkbox and reads its state after the click has
 * toggled it.
 */
package com.zalbetor.callmanager;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;

/**
 * Stores the speaker checkbox state as "enablespeaker" and mirrors it in the shared
 * AppSettings.speakerChecked flag.
 */
class AutoRedialSpeakerToggle implements OnClickListener
{
	final CheckBox box;
	final AutoRedial redial;

	AutoRedialSpeakerToggle(AutoRedial redial,CheckBox box) 
	{
		this.redial = redial;
		this.box=box;
	}

	public void onClick(View v) 
	{
		try
		{
			// If setConfigValue throws, the flag has already been changed. Calls to
			// setChecked(false) on the stop, cancel and end-of-loop paths don't fire this
			// listener, so they leave speakerChecked as it was.
			if(this.box.isChecked())
			{
				AppSettings.speakerChecked=true;
				redial.controller.setConfigValue("enablespeaker", "Yes");
			}
			else
			{
				AppSettings.speakerChecked=false;
				redial.controller.setConfigValue("enablespeaker", "No");
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
