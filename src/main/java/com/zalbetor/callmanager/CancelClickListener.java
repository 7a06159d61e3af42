/*
 * Closes the manual add screen without saving. It clears askPinOnResume before finishing; any
 * exception is printed and ignored.
 */
package com.zalbetor.callmanager;

import android.view.View;

class CancelClickListener implements View.OnClickListener
{
	final ManuallAddActivity activity;


    CancelClickListener(ManuallAddActivity activity)
    {
        this.activity=activity;
    }

    @Override
	public void onClick(View v)
	{
		try
		{
            AppSettings.askPinOnResume=false;
			activity.finish();
		}catch(Exception e){e.printStackTrace();}
	    }


}
