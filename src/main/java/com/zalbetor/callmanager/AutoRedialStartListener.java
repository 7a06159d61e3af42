/*
 * Starts an auto-redial run from the screen's inputs. It copies the number, call count, time limit
 * and delay into shared fields and rejects a blank number or count with a toast. On valid input it
 * fills defaults, turns on the call-time limits, shows a notification and runs
 * AutoRedialLoopRunnable on a new thread. That loop reads these AppSettings strings and this
 * listener's views, and the stop, cancel and end-of-loop handlers undo the settings.
 */
package com.zalbetor.callmanager;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

class AutoRedialStartListener implements OnClickListener
{
	final Button stopButton;
	final Button pauseButton;
	final Button startButton;

	final TextView countView;

	final EditText numberField;
	final EditText callCountField;
	final EditText limitField;
	final EditText delayField;

	final CheckBox speakerBox;

	final AutoRedial redial;

	AutoRedialStartListener(AutoRedial redial,EditText numberField, EditText callCountField,EditText limitField, EditText delayField, Button stopButton, Button pauseButton,Button startButton,TextView countView,CheckBox speakerBox)
	{
		this.redial=redial;

		this.numberField=numberField;
		this.callCountField=callCountField;
		this.limitField=limitField;
		this.delayField=delayField;

		this.stopButton=stopButton;
		this.pauseButton=pauseButton;
		this.startButton=startButton;

		this.countView=countView;
		this.speakerBox=speakerBox;
	}

	public void onClick(View v) 
	{
		try
		{
			redial.phoneNumber=numberField.getText().toString();
			
			// These static fields are assigned before validation, so a rejected start still
			// overwrites them.
			AppSettings.redialCallCount=callCountField.getText().toString();
			AppSettings.redialTimeLimit=limitField.getText().toString();
			AppSettings.redialDelay=delayField.getText().toString();
			
			if(redial.phoneNumber.equals("")==true)
			Toast.makeText(redial, "Please Enter Mobile Number", Toast.LENGTH_SHORT).show();		
			else if(AppSettings.redialCallCount.equals("")==true)
			Toast.makeText(redial, "Please Enter Number Of Calls", Toast.LENGTH_SHORT).show();
			else
		    {
			// A blank limit becomes "3600" and a blank delay "1". The loop multiplies the delay by
			// 1000, so "1" gives a one-second sleep between calls.
			if(AppSettings.redialTimeLimit.equals("")==true)	
			AppSettings.redialTimeLimit="3600";
			if(AppSettings.redialDelay.equals("")==true)
			AppSettings.redialDelay="1";
			// Limit settings are written only once the input is accepted, so a rejected start
			// changes none.
			redial.controller.setConfigValue("limitcalltimeenabled", "Yes");
			redial.controller.setConfigValue("outlimitcalltimeenabled", "Yes");
			redial.controller.setConfigValue("limitcalltime", AppSettings.redialTimeLimit);
			redial.showNotification("Call Manager","Auto Redial");
			stopButton.setEnabled(true);
			pauseButton.setEnabled(true);
			// Start stays disabled while the loop runs; the stop paths enable it again.
			startButton.setEnabled(false);
			// The loop increments this before each call, so after the first call the count view
			// reads "Call Count:1".
			AppSettings.callsPlaced=0;
			new Thread(new AutoRedialLoopRunnable(this)).start();						                
		    }
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
