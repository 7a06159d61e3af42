package com.zalbetor.callmanager;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;

/**
 * Stops auto redial on demand: restores the saved settings, ends the loop and resets the buttons.
 */
class AutoRedialStopListener implements OnClickListener
{
	final Button stopButton;
	final Button startButton;
	final Button resetButton;
	final CheckBox speakerBox;
	final AutoRedial redial;

	AutoRedialStopListener(AutoRedial redial,CheckBox speakerBox,Button startButton,Button stopButton,Button resetButton)
	{
		this.redial=redial;
		this.speakerBox=speakerBox;
		this.startButton=startButton;
		this.stopButton=stopButton;
		this.resetButton=resetButton;
	}

	public void onClick(View v)
	{
		try
		{
			speakerBox.setChecked(false);
			// The same fields are restored here as in AutoRedialStopUpdater, so the settings match
			// after either path.
			redial.controller.setConfigValue("enablespeaker", AppSettings.mailFlag);
			redial.controller.setConfigValue("limitcalltime", AppSettings.lastSentCount);
			redial.controller.setConfigValue("limitcalltimeenabled", AppSettings.notifyFlag);
			redial.controller.setConfigValue("outlimitcalltimeenabled", AppSettings.autoSendFlag);
			// Setting the count to "0" makes the loop exit at its next bound check.
			AppSettings.defaultInterval="0";
			// Calls stop on callHandler in addition to ending the loop.
			redial.callHandler.stop();
			startButton.setEnabled(false);	
			stopButton.setEnabled(false);
			resetButton.setEnabled(true);
			redial.cancelNotification();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
