/*
 * Clears the PIN flag and then opens the system screen where notification-listener access is
 * granted.
 */
package com.zalbetor.callmanager;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;

/**
 * "Enable Now": opens the system notification-listener settings so access can be granted.
 */
class NotificationSettingsClickListener implements OnClickListener
{
	final AutoAnswerAndLimitCallTime screen;
	NotificationSettingsClickListener(AutoAnswerAndLimitCallTime activity)
	{
		this.screen=activity;
	}

	public void onClick(DialogInterface dialog, int id)
	{
		// Cleared first, so that coming back from the system settings skips the PIN screen once;
		// PinGuardedActivity.onResume sets the flag again after its check.
		AppSettings.askPinOnResume=false;
		this.screen.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
	}
}
