package com.zalbetor.callmanager;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;

import java.util.Timer;

/**
 * Cancels auto redial: restores the settings, ends the loop and replaces the monitor's timer.
 */
class AutoRedialCancelListener implements OnClickListener 
{
	final Button startButton;
	final Button stopButton;
	final Button resetButton;
	final CheckBox speakerBox;
	final AutoRedial redial;

	AutoRedialCancelListener(AutoRedial redial,CheckBox speakerBox,Button startButton,Button stopButton,Button resetButton) 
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
			redial.controller.setConfigValue("enablespeaker", AppSettings.mailFlag);
			redial.controller.setConfigValue("limitcalltime", AppSettings.lastSentCount);
			redial.controller.setConfigValue("limitcalltimeenabled", AppSettings.notifyFlag);
			redial.controller.setConfigValue("outlimitcalltimeenabled", AppSettings.autoSendFlag);
			// Setting the count to "0" makes the loop exit at its next bound check.
			AppSettings.defaultInterval="0";
			this.startButton.setEnabled(false);
			this.stopButton.setEnabled(false);
			this.resetButton.setEnabled(true);
			// A cancelled Timer cannot accept new tasks, so a new one is created straight away for
			// later use.
			RedialUtils.timer.cancel();
			RedialUtils.timer = new Timer();
			this.redial.cancelNotification();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
