/*
 * On click, saves the answer delay typed into readDelayField under "readdelaytoanswer" and
 * confirms with a short "Read" toast.
 */
package com.zalbetor.screens;

import android.view.View;
import android.widget.Toast;

import com.zalbetor.callmanager.CallController;

class ReadDelayListener implements View.OnClickListener {
    final AutoAnswerFragment fragment;

    ReadDelayListener(AutoAnswerFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        try {
            // An empty field does not overwrite the setting: the stored value is written back as
            // is and shown in the field again, with no toast.
            if (this.fragment.readDelayField.getText().toString().equals("")) {
                this.fragment.settings.setConfigValue("readdelaytoanswer", this.fragment.settings.getConfigValue("readdelaytoanswer"));
                this.fragment.readDelayField.setText(this.fragment.settings.getConfigValue("readdelaytoanswer"));
                return;
            }
            this.fragment.settings.setConfigValue("readdelaytoanswer", this.fragment.readDelayField.getText().toString());
            Toast.makeText(CallController.appContext, "Read", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
