/*
 * Timer task for the incoming call time limit. It resets callState to idle and callDirection to
 * INCOMING, hangs up, and releases endLatch for any waiting thread.
 */
package com.zalbetor.callmanager;

import java.util.TimerTask;

class CallTimeLimitTask extends TimerTask
{
    final RedialUtils monitor;

	CallTimeLimitTask( RedialUtils monitor)
	{
        this.monitor=monitor;
	}
	
	 public void run() 
	 {
		 RedialUtils.callState=0;
		 AppSettings.callDirection="INCOMING";
		 monitor.endCall();
		 RedialUtils.endLatch.countDown();
         this.cancel();

	    } 
	  
}
