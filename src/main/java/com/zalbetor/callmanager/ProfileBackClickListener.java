/*
 * Forwards the toolbar arrow to the activity's onBackPressed, so the arrow and the back key always
 * take the same path.
 */
package com.zalbetor.callmanager;

import android.view.View;

/**
 * Back arrow on the profile screen; it behaves the same as the system back key.
 */
class ProfileBackClickListener implements View.OnClickListener
{
    final showProfileActivity activity;

    ProfileBackClickListener(showProfileActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }

}
