/*
 * Copies the auto-answer checkbox into the activity's autoAnswerFlag as the string Yes or No on
 * every click. SaveNumberClickListener later writes that flag to the autoanswerblacklist or
 * autoanswerwhitelist column of the saved number.
 */
package com.zalbetor.callmanager;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

class AutoAnswerCheckListener implements View.OnClickListener
{
    final ManuallAddActivity activity;
    final AppCompatCheckBox checkBox;

    AutoAnswerCheckListener(ManuallAddActivity activity, AppCompatCheckBox checkBox) {
        this.activity=activity;
        this.checkBox=checkBox;
    }

    @Override
	public void onClick(View v) 
	{
		   if (checkBox.isChecked()) 
		   {
			   System.out.println("set checked");
			    activity.autoAnswerFlag="Yes";
	       }
	       else if (checkBox.isChecked() != true) 
	       {
	            System.out.println("set unchecked");
			    activity.autoAnswerFlag="No";
	       }
			
        }



}
