/*
 * Stores the auto-answer switch as config autoanswer, "Yes" or "No". When the switch is turned on
 * without notification access on API 21 and above, it also shows the access prompt. The listener
 * also fires when code calls setChecked, as AutoAnswerFragment.onResume does.
 */
package com.zalbetor.screens;

import android.os.Build;
import android.widget.CompoundButton;

class AutoAnswerSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final AutoAnswerFragment fragment;

    AutoAnswerSwitchListener(AutoAnswerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Turning this on saves "Yes" even when access is missing; the prompt is only shown and does
     * not block the setting.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The notification access check applies only on API 21 and above.
            if (Build.VERSION.SDK_INT >= 21 && !this.fragment.isNotificationAccessEnabled()) {
                this.fragment.showNotificationPrompt();
            }
            this.fragment.settings.setConfigValue("autoanswer", "Yes");
            // Returning here skips the "No" write below.
            return;
        }
        this.fragment.settings.setConfigValue("autoanswer", "No");
    }
}
