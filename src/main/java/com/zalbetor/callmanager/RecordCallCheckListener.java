/*
 * Copies the record checkbox into the activity's recordFlag as Yes or No on every click.
 * SaveNumberClickListener then stores it as recordcallsblacklist or recordcallswhitelist for the
 * saved number.
 */
package com.zalbetor.callmanager;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

class RecordCallCheckListener implements View.OnClickListener
{
    final ManuallAddActivity activity;
    final  AppCompatCheckBox checkBox;

    RecordCallCheckListener(ManuallAddActivity activity, AppCompatCheckBox checkBox) {
        this.activity=activity;
        this.checkBox=checkBox;
    }


    @Override
	public void onClick(View v) 
	{
		   if (checkBox.isChecked())
		   {
			   System.out.println("set checked");
			   activity.recordFlag="Yes";
	       }
	       else if (checkBox.isChecked() != true)
	       {
	            System.out.println("set unchecked");
	            activity.recordFlag="No";
	       }

        }

}
