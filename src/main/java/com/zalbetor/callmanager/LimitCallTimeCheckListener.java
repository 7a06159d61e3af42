/*
 * Stores the switch state through the activity's CallController on every change, including changes
 * made by code once the listener is attached. Set the switch from config before attaching the
 * listener.
 */
package com.zalbetor.callmanager;

import android.widget.CompoundButton;

/**
 * Saves the limit-call-time switch as "Yes" or "No" under "limitcalltimeenabled".
 */
class LimitCallTimeCheckListener implements CompoundButton.OnCheckedChangeListener {
    final AutoAnswerAndLimitCallTime activity;

    LimitCallTimeCheckListener(AutoAnswerAndLimitCallTime activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton,boolean isChecked)	{
        if(isChecked)
        {
            activity.controller.setConfigValue("limitcalltimeenabled", "Yes");
        }
        else
        {
            activity.controller.setConfigValue("limitcalltimeenabled","No");
        }
    }

}
