/*
 * On each click, saves outLimitCheckBox as "Yes" or "No" under "outlimitcalltimeenabled".
 * isChecked already holds the toggled state when onClick runs, and errors are only printed.
 */
package com.zalbetor.screens;

import android.view.View;

class OutLimitCallTimeCheckListener implements View.OnClickListener {
    final AutoAnswerFragment fragment;

    OutLimitCallTimeCheckListener(AutoAnswerFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        try {
            if (this.fragment.outLimitCheckBox.isChecked()) {
                this.fragment.settings.setConfigValue("outlimitcalltimeenabled", "Yes");
            } else {
                this.fragment.settings.setConfigValue("outlimitcalltimeenabled", "No");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
