/*
 * Saves a number typed on the manual add screen. It first inserts a contact row with every flag
 * No. For list type black or white it then overwrites that list's four flags (record, block-all,
 * SMS, auto-answer) from the activity's checkbox flags and closes the screen. An empty number only
 * shows a toast.
 */
package com.zalbetor.callmanager;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zalbetor.db.ProviderGateway;

class SaveNumberClickListener implements View.OnClickListener
{
    final ManuallAddActivity activity;
    final EditText numberField; final EditText customIdField; final String listType;

    SaveNumberClickListener(ManuallAddActivity activity, EditText numberField, EditText customIdField, String listType) {
        this.activity=activity;
        this.numberField=numberField;
        this.customIdField=customIdField;
        this.listType=listType;
       }


	@Override
	public void onClick(View v) 
	{
		// Any exception from the database calls is printed, and the screen then stays open.
		try
		{
			System.out.println("i am here:"+numberField.getText().toString());
			// Only an exactly empty field is refused; a field of spaces passes the check and is
			// saved.
			if(numberField.getText().toString().equals("")!=true)
		{
		
			// Every flag starts at No. The list branch below changes only the four columns of its
			// own list, so the other list's flags stay No.
			ProviderGateway.insertContact("custom_id", customIdField.getText().toString(), numberField.getText().toString(), "No", "No", "No", "No", "No", "No", "No", "No", "No", "No", "No");
				
			  // A listType other than black or white keeps the all-No row and leaves the screen
			  // open.
			  if(listType.equals("black"))
			  {
				  
				  ProviderGateway.updateContactField(numberField.getText().toString(),"recordcallsblacklist",activity.recordFlag);
                  // RedialUtils reads blockallcallsblacklistt as the exception that lets a number
                  // through when block-all is on.
                  ProviderGateway.updateContactField(numberField.getText().toString(),"blockallcallsblacklistt",activity.blockAllFlag);
                  ProviderGateway.updateContactField(numberField.getText().toString(),"smsblacklist",activity.smsFlag);
                  ProviderGateway.updateContactField(numberField.getText().toString(),"autoanswerblacklist",activity.autoAnswerFlag);

				  AppSettings.askPinOnResume=false;
				  activity.finish();
				  
			  }
			 else if(listType.equals("white"))
			 {
				 ProviderGateway.updateContactField(numberField.getText().toString(),"recordcallswhitelist",activity.recordFlag);
                 // RedialUtils ends calls to and from numbers flagged blockallcallswhitelist when
                 // block-all is off.
                 ProviderGateway.updateContactField(numberField.getText().toString(),"blockallcallswhitelist",activity.blockAllFlag);
                 ProviderGateway.updateContactField(numberField.getText().toString(),"smswhitelist",activity.smsFlag);
                 ProviderGateway.updateContactField(numberField.getText().toString(), "autoanswerwhitelist", activity.autoAnswerFlag);
                 AppSettings.askPinOnResume=false;
				 activity.finish();
				  
			 }
		}
		else
			Toast.makeText(activity, "Pls Enter a number", Toast.LENGTH_SHORT).show();
		
		}catch(Exception e){e.printStackTrace();}

        }

}
