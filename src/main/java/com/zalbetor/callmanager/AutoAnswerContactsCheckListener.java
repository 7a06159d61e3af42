/*
 * Besides saving the setting, turning the switch on shows the activity's notification dialog when
 * running on API 21 or later and the activity reports no notification access. "Yes" is stored
 * either way, whether or not access is then granted. Any change made by code after the listener is
 * attached also writes the value.
 */
package com.zalbetor.callmanager;

import android.os.Build;
import android.widget.CompoundButton;

/**
 * Saves the auto-answer-contacts setting as "Yes" or "No" each time the switch changes.
 */
class AutoAnswerContactsCheckListener implements CompoundButton.OnCheckedChangeListener {
    final AutoAnswerAndLimitCallTime activity;

    AutoAnswerContactsCheckListener(AutoAnswerAndLimitCallTime activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton,boolean isChecked)	{
        if(isChecked)
        {
            if(Build.VERSION.SDK_INT>=21 && activity.isNotificationAccessEnabled()==false)
            {
                activity.showNotificationDialog();
            }
            activity.controller.setConfigValue("autoanscontacts", "Yes");
        }
        else
        {
            activity.controller.setConfigValue("autoanscontacts","No");
        }
    }

}
