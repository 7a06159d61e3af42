/*
 * Overwrites one static field on each outgoing-call broadcast, so the most recently dialed number
 * wins. A broadcast without the extra stores null.
 */
package com.zalbetor.callmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Keeps the number of a call dialed on the phone, so RedialUtils judges the outgoing call by it.
 */
public class OutgoingCallReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		AppSettings.outgoingNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
	}
}
