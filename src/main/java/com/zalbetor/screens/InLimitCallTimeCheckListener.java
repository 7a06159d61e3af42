/*
 * On each click, saves inLimitCheckBox as "Yes" or "No" under "inlimitcalltimeenabled". isChecked
 * already holds the toggled state, and errors are only printed.
 */
package com.zalbetor.screens;

import android.view.View;

class InLimitCallTimeCheckListener implements View.OnClickListener {
    final AutoAnswerFragment fragment;

    InLimitCallTimeCheckListener(AutoAnswerFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        try {
            if (this.fragment.inLimitCheckBox.isChecked()) {
                this.fragment.settings.setConfigValue("inlimitcalltimeenabled", "Yes");
            } else {
                this.fragment.settings.setConfigValue("inlimitcalltimeenabled", "No");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
