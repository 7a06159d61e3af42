/*
 * Stores the state of the fragment's auto-respond checkbox whenever it is clicked; a failed store
 * is only printed.
 */
package com.zalbetor.screens;

import android.view.View;

/**
 * Stores the auto-respond checkbox state under "autorespondenabled" as "Yes" or "No".
 */
class AutoRespondToggleListener implements View.OnClickListener {
    final CallAndSmsBlockerFragment fragment;

    AutoRespondToggleListener(CallAndSmsBlockerFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        try {
            // A click fires after the box has toggled, so isChecked is already the new state.
            if (this.fragment.autoRespondCheckBox.isChecked()) {
                this.fragment.preferences.setConfigValue("autorespondenabled", "Yes");
            } else {
                this.fragment.preferences.setConfigValue("autorespondenabled", "No");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
