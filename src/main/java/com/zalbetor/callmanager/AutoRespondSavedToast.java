/*
 * Shows a short "Saved" toast on the blocker screen once the auto-respond text is stored.
 */
package com.zalbetor.callmanager;

import android.widget.Toast;

class AutoRespondSavedToast implements Runnable
{
	final AutoRespondTextSaver saver;
	AutoRespondSavedToast(AutoRespondTextSaver saver)
	{
		this.saver=saver;
	}
	public void run()
	{
        Toast.makeText(this.saver.blocker, "Saved", Toast.LENGTH_SHORT).show();
	}
}
