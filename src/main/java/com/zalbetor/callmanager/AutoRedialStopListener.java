/*
 * Stops an auto-redial run from the stop button. It restores the saved speaker and limit settings,
 * zeroes the call count, stops the screen's callHandler, swaps the button states back and removes
 * the notification.
 */
package com.zalbetor.callmanager;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;

class AutoRedialStopListener implements OnClickListener
{
	final Button pauseButton;
	final Button stopButton;
	final Button startButton;
	final CheckBox speakerBox;
	final AutoRedial redial;

	AutoRedialStopListener(AutoRedial redial,CheckBox speakerBox,Button stopButton,Button pauseButton,Button startButton)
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
			redial.controller.setConfigValue("enablespeaker", AppSettings.savedEnableSpeaker);
			redial.controller.setConfigValue("limitcalltime", AppSettings.savedLimitCallTime);
			redial.controller.setConfigValue("limitcalltimeenabled", AppSettings.savedLimitCallTimeEnabled);
			redial.controller.setConfigValue("outlimitcalltimeenabled", AppSettings.savedOutLimitCallTimeEnabled);
			// The loop reads this bound afresh on each pass, so "0" ends it once the current
			// call's wait returns.
			AppSettings.redialCallCount="0";
			// Unlike the cancel path, this stops callHandler and leaves RedialUtils.timer as it
			// is.
			redial.callHandler.stop();
			stopButton.setEnabled(false);	
			pauseButton.setEnabled(false);
			startButton.setEnabled(true);
			redial.cancelNotification();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
