/*
 * Back button of the manual add screen; it hands the click to the activity's own back-press
 * handling.
 */
package com.zalbetor.callmanager;

import android.view.View;

class BackButtonClickListener implements View.OnClickListener
{
    final ManuallAddActivity activity;

    BackButtonClickListener(ManuallAddActivity activity) {
        this.activity=activity;
    }


    @Override
	public void onClick(View v) {

        activity.onBackPressed();

        }
    }
