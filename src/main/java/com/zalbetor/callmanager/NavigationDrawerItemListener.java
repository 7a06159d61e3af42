/*
 * Handles taps in the main navigation drawer. It closes the drawer if it is open, then chooses an
 * action from the tapped row position. Positions 0 to 4 clear askPinOnResume and open another
 * screen, and position 5 opens a share chooser. A position outside 0 to 5 does nothing, and any
 * exception is swallowed.
 */
package com.zalbetor.callmanager;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

class NavigationDrawerItemListener implements AdapterView.OnItemClickListener
{
    final MainActivity activity;

    NavigationDrawerItemListener(MainActivity activity) {
         this.activity=activity;
    }


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
	    try
	    {
	    	
	    	 // Closing the drawer first means it is already shut when the user comes back from the
	    	 // started screen.
	    	 if(activity.drawerLayout.isDrawerOpen(Gravity.START))
	    		   activity.drawerLayout.closeDrawer(Gravity.START);

	    	 // Position order as the code maps it: 0 BlackAndWhitelistsActivity, 1
	    	 // NewCallRecActivity, 2 ViewBlockedSmsActivity, 3 CallSchedulerprofilesActivity, 4
	    	 // OptionsActivity, 5 share.
	    	 switch (position) {
	         case 0:
	        	 
	        	 AppSettings.askPinOnResume=false;
	     	    Intent i = new Intent(activity.getApplicationContext(),BlackAndWhitelistsActivity.class);
	     	    activity.startActivity(i);

	             break;
	         case 1:

	        	 AppSettings.askPinOnResume=false;
	     		 Intent j = new Intent(activity.getApplicationContext(),NewCallRecActivity.class);
	     	     activity.startActivity(j);
	             break;
	         case 2:
	        	 AppSettings.askPinOnResume=false;
	     		 Intent m = new Intent(activity.getApplicationContext(),ViewBlockedSmsActivity.class);
	     	     activity.startActivity(m);
	             break;
	         case 3:
	        	 AppSettings.askPinOnResume=false;
	        	 Intent l = new Intent(activity.getApplicationContext(),CallSchedulerprofilesActivity.class);
	             activity.startActivity(l);
	             break;
	         case 4:

                 AppSettings.askPinOnResume = false;
                 Intent k = new Intent(activity.getApplicationContext(), OptionsActivity.class);
                 // Options is started for a result with request code 1, so MainActivity gets a
                 // result callback when that screen closes.
                 activity.startActivityForResult(k, 1);
                 break;
			case 5:
				// Opens a chooser of apps that can send plain text, with the app name as subject
				// and a download link as text. This row leaves askPinOnResume unchanged.
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "CallManager");
				sharingIntent.putExtra(
						Intent.EXTRA_TEXT, "Download CallManager from: https://play.google.com/store/apps/details?id=com.zalbetor.callmanager");
				activity.startActivity(Intent.createChooser(sharingIntent, "Share via"));
				break;
	    	 }
	    	
	     
	    }
	catch(Exception ex)
	{
		
	}
	}

    }
