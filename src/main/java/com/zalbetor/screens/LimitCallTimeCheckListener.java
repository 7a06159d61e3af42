/*
 * Saves "Yes" or "No" under "limitcalltimeenabled" whenever the checked state changes, including
 * changes made in code with setChecked.
 */
package com.zalbetor.screens;

import android.widget.CompoundButton;

class LimitCallTimeCheckListener implements CompoundButton.OnCheckedChangeListener {
    final AutoAnswerFragment fragment;

    LimitCallTimeCheckListener(AutoAnswerFragment fragment) {
        this.fragment = fragment;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.fragment.settings.setConfigValue("limitcalltimeenabled", "Yes");
        } else {
            this.fragment.settings.setConfigValue("limitcalltimeenabled", "No");
        }
    }
}
