/*
 * Dialog button handler with an empty onClick; an AlertDialog closes itself when one of its
 * buttons is pressed.
 */
package com.zalbetor.callmanager;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class CancelDialogListener implements OnClickListener
{
	final CallAndSMSBlocker blocker;
	CancelDialogListener(CallAndSMSBlocker blocker)
	{
		this.blocker=blocker;
	}
	public void onClick(DialogInterface dialog, int id)
	{

	}
}
