/*
 * Runs when the access prompt is cancelled.
 */
package com.zalbetor.callmanager;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * "Cancel": both auto-answer switches go off while notification access is missing.
 */
class PermissionDialogClickListener implements OnClickListener
{
	final AutoAnswerAndLimitCallTime screen;
	PermissionDialogClickListener(AutoAnswerAndLimitCallTime activity)
	{
		this.screen=activity;
	}

	public void onClick(DialogInterface dialog, int id)
	{
		// Access may have been granted in the meantime, so the switches are reset only while it is
		// still missing.
		if(this.screen.isNotificationAccessEnabled()==false)
		{
			this.screen.contactsSwitch.setChecked(false);
			this.screen.autoAnswerSwitch.setChecked(false);
		}
	}
}
