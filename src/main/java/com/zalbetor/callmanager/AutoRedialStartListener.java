package com.zalbetor.callmanager;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Starts auto redial: reads the form, stores limit settings, validates input and launches the
 * dialing loop.
 */
class AutoRedialStartListener implements OnClickListener
{
	final Button startButton;
	final Button stopButton;
	final Button resetButton;

	final TextView countView;

	final EditText numberField;
	final EditText callCountField;
	final EditText intervalField;
	final EditText delayField;

	final CheckBox speakerBox;

	final AutoRedial redial;

	/**
	 * The view references are kept so the loop and its UI updaters can reach them later.
	 */
	AutoRedialStartListener(AutoRedial redial,EditText numberField, EditText callCountField,EditText intervalField, EditText delayField, Button startButton, Button stopButton,Button resetButton,TextView countView,CheckBox speakerBox)
	{
		this.redial=redial;

		this.numberField=numberField;
		this.callCountField=callCountField;
		this.intervalField=intervalField;
		this.delayField=delayField;

		this.startButton=startButton;
		this.stopButton=stopButton;
		this.resetButton=resetButton;

		this.countView=countView;
		this.speakerBox=speakerBox;
	}

	public void onClick(View v) 
	{
		try
		{
			redial.phoneNumber=numberField.getText().toString();
			
			// defaultInterval receives the call-count field and later bounds the loop;
			// defaultLimit receives the interval field.
			AppSettings.defaultInterval=callCountField.getText().toString();
			AppSettings.defaultLimit=intervalField.getText().toString();
			AppSettings.defaultDelay=delayField.getText().toString();
			
			// The number and the call count are required; each missing value shows its own toast
			// and nothing starts.
			if(redial.phoneNumber.equals("")==true)
			Toast.makeText(redial, "Please Enter Mobile Number", Toast.LENGTH_SHORT).show();		
			else if(AppSettings.defaultInterval.equals("")==true)
			Toast.makeText(redial, "Please Enter Number Of Calls", Toast.LENGTH_SHORT).show();
			else
		    {
			// A blank limit falls back to "3600" and a blank delay to "1" second.
			if(AppSettings.defaultLimit.equals("")==true)	
			AppSettings.defaultLimit="3600";
			if(AppSettings.defaultDelay.equals("")==true)
			AppSettings.defaultDelay="1";
			// Limit settings are written only once the input is accepted, so a rejected start
			// changes none.
			redial.controller.setConfigValue("limitcalltimeenabled", "Yes");
			redial.controller.setConfigValue("outlimitcalltimeenabled", "Yes");
			redial.controller.setConfigValue("limitcalltime", AppSettings.defaultLimit);
			redial.showNotification("Call Manager","Auto Redial");
			startButton.setEnabled(true);
			stopButton.setEnabled(true);
			resetButton.setEnabled(false);
			// The counter is reset before the loop thread starts, so the displayed count begins at
			// 1.
			AppSettings.contactCount=0;
			// The loop runs on its own thread because it blocks while waiting for each call to
			// end.
			new Thread(new AutoRedialLoopRunnable(this)).start();						                
		    }
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
