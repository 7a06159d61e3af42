/*
 * Dismisses the dialog it is attached to and changes no setting; the button id passed to onClick
 * plays no part in what it does.
 */
package com.zalbetor.callmanager;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * Ok button of the limit dialog: closes the dialog.
 */
class NegativeClickListener implements OnClickListener
{
	final AutoAnswerAndLimitCallTime screen;
	NegativeClickListener(AutoAnswerAndLimitCallTime activity)
	{
		this.screen=activity;
	}

	public void onClick(DialogInterface dialog, int id)
	{
		dialog.dismiss();
	}
}
