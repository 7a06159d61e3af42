/*
 * Back button of the information screen; it hands the click to the activity's back-press handling.
 */
package com.zalbetor.callmanager;

import android.view.View;

class InfoBackClickListener implements View.OnClickListener
{
    final InformationActivity activity;

    InfoBackClickListener(InformationActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }

}
