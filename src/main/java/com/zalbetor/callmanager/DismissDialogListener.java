/*
 * Dialog button handler that does nothing on click; the AlertDialog's own button handling closes
 * the dialog.
 */
package com.zalbetor.callmanager;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class DismissDialogListener implements OnClickListener
{
	final CallAndSMSBlocker blocker;
	DismissDialogListener(CallAndSMSBlocker blocker)
	{
		this.blocker=blocker;
	}
	public void onClick(DialogInterface dialog, int id)
	{

	}    
}
