/*
 * Mirrors the redial speaker checkbox into two places on each user click. Because it is a click
 * listener, a checkbox changed in code with setChecked is not mirrored.
 */
package com.zalbetor.screens;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

import com.zalbetor.callmanager.AppSettings;

/**
 * Mirrors the checkbox into the global AppSettings.speakerChecked and into the fragment's "Yes"/"No"
 * speakerState.
 */
class AutoRedialCheckListener implements View.OnClickListener {
    final AutoRedialFragment fragment;
    final AppCompatCheckBox checkBox;

    AutoRedialCheckListener(AutoRedialFragment autoRedialFragment, AppCompatCheckBox appCompatCheckBox) {
        this.fragment = autoRedialFragment;
        this.checkBox = appCompatCheckBox;
    }

    public void onClick(View v) {
        try {
            // isChecked already holds the new state here, because the checkbox toggles itself
            // before it calls its click listeners.
            if (this.checkBox.isChecked()) {
                AppSettings.speakerChecked = true;
                this.fragment.speakerState = "Yes";
                return;
            }
            AppSettings.speakerChecked = false;
            this.fragment.speakerState = "No";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
