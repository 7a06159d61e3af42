/*
 * Writes the redial loop's callsPlaced value to the count view. The loop posts it to the UI thread
 * after placing each call.
 */
package com.zalbetor.callmanager;

class CallCountUpdater implements Runnable
{
	final AutoRedialLoopRunnable loop;
	CallCountUpdater(AutoRedialLoopRunnable loop) 
	{
		this.loop=loop;
	}
    public void run()
    {
        // The static counter is read when this runs, so it may already show a later value.
        loop.listener.countView.setText("Call Count:"+AppSettings.callsPlaced);
    }
}
