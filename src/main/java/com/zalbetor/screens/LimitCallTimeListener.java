/*
 * On click, saves the call time limit typed into callTimeLimitField under "limitcalltime" and
 * shows a short "Read" toast.
 */
package com.zalbetor.screens;

import android.view.View;
import android.widget.Toast;

import com.zalbetor.callmanager.CallController;

class LimitCallTimeListener implements View.OnClickListener {
    final AutoAnswerFragment fragment;

    LimitCallTimeListener(AutoAnswerFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        try {
            // An empty field leaves the setting as it was: the stored value is written back
            // unchanged, put into the field again, and no toast appears.
            if (this.fragment.callTimeLimitField.getText().toString().equals("")) {
                this.fragment.settings.setConfigValue("limitcalltime", this.fragment.settings.getConfigValue("limitcalltime"));
                this.fragment.callTimeLimitField.setText(this.fragment.settings.getConfigValue("limitcalltime"));
                return;
            }
            this.fragment.settings.setConfigValue("limitcalltime", this.fragment.callTimeLimitField.getText().toString());
            Toast.makeText(CallController.appContext, "Read", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
