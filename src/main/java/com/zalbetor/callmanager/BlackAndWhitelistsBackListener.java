/*
 * Makes a back control on the black and white list screen act like the system back button by
 * calling the activity's onBackPressed.
 */
package com.zalbetor.callmanager;

import android.view.View;
import android.view.View.OnClickListener;

class BlackAndWhitelistsBackListener implements OnClickListener
{
	final BlackAndWhitelistsActivity activity;
	BlackAndWhitelistsBackListener(BlackAndWhitelistsActivity activity)
	{
		this.activity=activity;
	}
	public void onClick(View v) 
	{
		this.activity.onBackPressed();
	}
}
