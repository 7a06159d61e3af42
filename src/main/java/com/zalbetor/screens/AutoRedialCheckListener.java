package com.zalbetor.screens;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

import com.zalbetor.callmanager.AppSettings;

/**
 * Mirrors the checkbox into the global AppSettings.isSending and into the fragment's "Yes"/"No"
 * checkedState.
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
            // The state is read after the click, so it already reflects the new check state.
            if (this.checkBox.isChecked()) {
                AppSettings.isSending = true;
                this.fragment.checkedState = "Yes";
                return;
            }
            AppSettings.isSending = false;
            this.fragment.checkedState = "No";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
