/*
 * Timer task for the outgoing call time limit. It resets callState to idle, hangs up, releases
 * endLatch for any waiting thread, and cancels itself.
 */
package com.zalbetor.callmanager;

import java.util.TimerTask;

class OutgoingCallLimitTask extends TimerTask
{
    final RedialUtils monitor;

	OutgoingCallLimitTask(RedialUtils monitor)
	{
         this.monitor=monitor;
	}
	
	 public void run() 
	 {
		 
		 RedialUtils.callState=0;
		 monitor.endCall();
		 RedialUtils.endLatch.countDown();
		 this.cancel();
	    } 
	  
}
