/*
 * Resets the redial screen once the loop has placed all its calls. It is posted to the UI thread
 * because it touches views. It writes back the saved speaker and limit settings and clears the
 * call count display.
 */
package com.zalbetor.callmanager;

class AutoRedialStopUpdater implements Runnable
{
	final AutoRedialLoopRunnable loop;
	
	AutoRedialStopUpdater(AutoRedialLoopRunnable loop) 
	{
		this.loop=loop;
	}

	public void run() 
	{
		this.loop.listener.speakerBox.setChecked(false);
		this.loop.listener.redial.controller.setConfigValue("enablespeaker", AppSettings.savedEnableSpeaker);
		this.loop.listener.redial.controller.setConfigValue("limitcalltime", AppSettings.savedLimitCallTime);
		this.loop.listener.redial.controller.setConfigValue("limitcalltimeenabled", AppSettings.savedLimitCallTimeEnabled);
		this.loop.listener.redial.controller.setConfigValue("outlimitcalltimeenabled", AppSettings.savedOutLimitCallTimeEnabled);
	    // Stop and pause are disabled and start is enabled, the reverse of the state set at start.
	    this.loop.listener.stopButton.setEnabled(false);	
	    this.loop.listener.pauseButton.setEnabled(false);
		this.loop.listener.startButton.setEnabled(true);
        // Only the text is reset. AppSettings.callsPlaced keeps its last value until the next
        // start sets it to 0.
        this.loop.listener.countView.setText("Call Count:0");
	}	
}
