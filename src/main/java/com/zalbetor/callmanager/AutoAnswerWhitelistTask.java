/*
 * One-shot timer task for whitelisted numbers. It presses the headset hook only if callState is
 * still 1, meaning the call is ringing and was accepted, and then cancels itself.
 */
package com.zalbetor.callmanager;

import java.util.TimerTask;

class AutoAnswerWhitelistTask extends TimerTask
{
    final RedialUtils monitor;

	AutoAnswerWhitelistTask( RedialUtils monitor)
	{
          this.monitor=monitor;
	}
	
	 public void run() 
	 {
		 if(RedialUtils.callState==1)
			 monitor.pressHeadsetHook();
		 
		this.cancel();

	    } 
	  
}
