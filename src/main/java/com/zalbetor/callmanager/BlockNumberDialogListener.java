package com.zalbetor.callmanager;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.widget.EditText;

/**
 * Adds the number typed into the dialog to the list file.
 */
class BlockNumberDialogListener implements OnClickListener
{
	final EditText input;
	final CallAndSMSBlocker blocker;
	final String path;
	BlockNumberDialogListener(CallAndSMSBlocker blocker,EditText input,String path)
	{
		this.blocker=blocker;
		this.input=input;
		this.path=path;
	}

	public void onClick(DialogInterface dialog, int id)
	{
		String number = this.input.getText().toString().trim();
		// A number that is blank after trimming adds nothing.
		if (number.length() > 0)
		{
			this.blocker.settings.updateNumberList (this.path,number,true);
		}   	    	
	}
}
