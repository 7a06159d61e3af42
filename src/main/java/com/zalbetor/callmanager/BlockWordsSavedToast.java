/*
 * Shows a short "Saved" toast on the blocker screen after the block words are stored.
 */
package com.zalbetor.callmanager;

import android.widget.Toast;

class BlockWordsSavedToast implements Runnable
{
	final BlockWordsSaver saver;
	BlockWordsSavedToast(BlockWordsSaver saver)
	{
		this.saver=saver;
	}
	public void run()
	{
        Toast.makeText(saver.blocker, "Saved", Toast.LENGTH_SHORT).show();
	}
}
