/*
 * One-shot timer task that answers a ringing call by pressing the headset hook, but only while
 * callState is still 1, and then cancels itself.
 */
package com.zalbetor.callmanager;

import java.util.TimerTask;

class AutoAnswerBlacklistTask extends TimerTask
{
    final RedialUtils monitor;

	AutoAnswerBlacklistTask(RedialUtils monitor)
	{
		this.monitor=monitor;
	}
	
	 public void run() 
	 {
		 if(RedialUtils.callState==1)
		 {
			monitor.pressHeadsetHook();
		 }
		this.cancel();
	    } 
	  
}
