/*
 * Saves the auto-answer switch into the controller's config as "Yes" or "No" each time its checked
 * state changes.
 */
package com.zalbetor.callmanager;

import android.os.Build;
import android.widget.CompoundButton;

class AutoAnswerCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final AutoAnswerAndLimitCallTime activity;

    AutoAnswerCheckedListener(AutoAnswerAndLimitCallTime activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton,boolean isChecked)	{
        if(isChecked)
        {
            // On API 21 and later, turning the switch on without notification access opens the
            // activity's prompt. The "Yes" below is saved either way, whatever the user then does.
            if(Build.VERSION.SDK_INT>=21) {
                if(activity.isNotificationAccessEnabled()==false)
                {
                    activity.showNotificationDialog();
                }

            }
                activity.controller.setConfigValue("autoanswer", "Yes");

        }
        else
        {
            activity.controller.setConfigValue("autoanswer","No");
        }
    }

}
