/*
 * Cancels an auto-redial run. It puts back the speaker and call-limit settings saved in
 * AppSettings, zeroes the call count that bounds the redial loop, resets the three buttons,
 * replaces the shared timer and removes the notification.
 */
package com.zalbetor.callmanager;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;

import java.util.Timer;

class AutoRedialCancelListener implements OnClickListener 
{
	final Button stopButton;
	final Button pauseButton;
	final Button startButton;
	final CheckBox speakerBox;
	final AutoRedial redial;

	AutoRedialCancelListener(AutoRedial redial,CheckBox speakerBox,Button stopButton,Button pauseButton,Button startButton) 
	{
		this.redial=redial;
		this.speakerBox=speakerBox;
		this.stopButton=stopButton;
		this.pauseButton=pauseButton;
		this.startButton=startButton;
	}

	public void onClick(View v) 
	{
		try
		{
			speakerBox.setChecked(false);
			// These four writes restore the values held before the start listener set
			// limitcalltimeenabled, outlimitcalltimeenabled and limitcalltime.
			redial.controller.setConfigValue("enablespeaker", AppSettings.savedEnableSpeaker);
			redial.controller.setConfigValue("limitcalltime", AppSettings.savedLimitCallTime);
			redial.controller.setConfigValue("limitcalltimeenabled", AppSettings.savedLimitCallTimeEnabled);
			redial.controller.setConfigValue("outlimitcalltimeenabled", AppSettings.savedOutLimitCallTimeEnabled);
			// The loop parses this count on every pass, so "0" makes it exit after its current
			// wait.
			AppSettings.redialCallCount="0";
			this.stopButton.setEnabled(false);
			this.pauseButton.setEnabled(false);
			this.startButton.setEnabled(true);
			// A cancelled java.util.Timer can never schedule again, so a new one is stored for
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
