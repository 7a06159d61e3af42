package com.zalbetor.callmanager;

import java.util.concurrent.CountDownLatch;

/**
 * Places the configured number of calls one after another, waiting for each call to end before
 * dialing again.
 */
class AutoRedialLoopRunnable implements Runnable
{
	final AutoRedialStartListener listener;
	AutoRedialLoopRunnable(AutoRedialStartListener listener)
	{
		this.listener=listener;
	}
    public void run()
    {
    	// The bound is parsed on every pass, so setting redialCallCount to "0" elsewhere ends the
    	// loop early.
    	for(int i=0; i<Integer.parseInt(AppSettings.redialCallCount); i++)
    	{
    		try
    		{
    			AppSettings.callsPlaced++;
    			// A fresh single-use latch for each call, since a released latch stays open and any
    			// earlier call may have released it.
    			RedialUtils.endLatch = new CountDownLatch(1);
    			listener.redial.controller.placeCall(listener.redial.phoneNumber);
    			listener.redial.runOnUiThread(new CallCountUpdater(this));
    			// wait until the current call has ended before dialing again
    			RedialUtils.endLatch.await();
    			// Delay is in seconds; "1" gives a 1000 ms pause.
    			Thread.sleep(Integer.parseInt(AppSettings.redialDelay)*1000);
    		}
    		catch(Exception ex)
    		{
    			ex.printStackTrace();
    		}
    	}
    	listener.redial.cancelNotification();
    	listener.redial.runOnUiThread(new AutoRedialStopUpdater(this));
    }
}
