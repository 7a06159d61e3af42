/*
 * Trims the typed text, so " 123 " becomes "123", and passes the path, the number and true to the
 * controller's updateNumberList. The target file is fixed when the listener is built.
 */
package com.zalbetor.callmanager;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.widget.EditText;

/**
 * Save button of the number dialog: adds the typed number to the list file.
 */
class SaveNumberListener implements OnClickListener
{
	final AutoAnswerAndLimitCallTime screen;
	final EditText input;
	final String path;
	SaveNumberListener(AutoAnswerAndLimitCallTime activity,EditText input,String path)
	{
		this.screen=activity;
		this.input=input;
		this.path=path;
	}

	public void onClick(DialogInterface dialog, int id)
	{
		String number = this.input.getText().toString().trim();
		// A number that is blank after trimming adds nothing.
		if (number.length() > 0)
		{
			this.screen.controller.updateNumberList(this.path,number,true);
		}
	}
}
