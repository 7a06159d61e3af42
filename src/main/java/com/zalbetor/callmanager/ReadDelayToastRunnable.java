/*
 * Shows a short "Read" toast on the auto-answer screen after the read delay has been stored.
 */
package com.zalbetor.callmanager;

import android.widget.Toast;

class ReadDelayToastRunnable implements Runnable
{
	final AutoAnswerReadDelaySaver saver;
	ReadDelayToastRunnable(AutoAnswerReadDelaySaver saver)
	{
		this.saver=saver;
	}
    public void run()
    {
        Toast.makeText(saver.screen, "Read", Toast.LENGTH_SHORT).show();
    }
}
