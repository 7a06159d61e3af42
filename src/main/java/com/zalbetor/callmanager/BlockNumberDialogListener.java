package com.zalbetor.callmanager;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.widget.EditText;

/**
 * Adds the number with the name typed into the dialog.
 */
class BlockNumberDialogListener implements OnClickListener
{
	final EditText input;
	final CallAndSMSBlocker blocker;
	final String number;
	BlockNumberDialogListener(CallAndSMSBlocker blocker,EditText input,String number)
	{
		this.blocker=blocker;
		this.input=input;
		this.number=number;
	}

	public void onClick(DialogInterface dialog, int id)
	{
		String name = this.input.getText().toString().trim();
		// A name that is blank after trimming adds nothing.
		if (name.length() > 0)
		{
			this.blocker.settings.updateNumberList (this.number,name,true);
		}   	    	
	}
}
