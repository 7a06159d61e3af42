/*
 * On each click, saves speakerCheckBox as "Yes" or "No" under "enablespeaker". isChecked already
 * holds the toggled state, and errors are only printed.
 */
package com.zalbetor.screens;

import android.view.View;

class SpeakerCheckListener implements View.OnClickListener {
    final AutoAnswerFragment fragment;

    SpeakerCheckListener(AutoAnswerFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        try {
            if (this.fragment.speakerCheckBox.isChecked()) {
                this.fragment.settings.setConfigValue("enablespeaker", "Yes");
            } else {
                this.fragment.settings.setConfigValue("enablespeaker", "No");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
