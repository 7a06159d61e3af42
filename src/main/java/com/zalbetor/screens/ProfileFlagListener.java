/*
 * Copies one checkbox or switch state into a field of the profile fragment as "Yes" or "No", with
 * one listener instance per control, chosen by an index.
 */
package com.zalbetor.screens;

import android.widget.CompoundButton;

/**
 * Keeps one "Yes"/"No" field of AddProfileFragment in step with its checkbox or switch: 0 to 3
 * the every day, weekly, monthly and custom boxes, 4 to 6 the enable, second and third switches.
 */
class ProfileFlagListener implements CompoundButton.OnCheckedChangeListener {
    final AddProfileFragment fragment;
    /**
     * Index fixed at construction that picks which fragment field this listener writes.
     */
    final int field;

    ProfileFlagListener(AddProfileFragment fragment, int field) {
        this.fragment = fragment;
        this.field = field;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String value = isChecked ? "Yes" : "No";
        switch (this.field) {
            case 0: this.fragment.everyDayEnabled = value; break;
            case 1: this.fragment.weeklyEnabled = value; break;
            case 2: this.fragment.monthlyEnabled = value; break;
            case 3: this.fragment.customEnabled = value; break;
            case 4: this.fragment.enableFlag = value; break;
            case 5: this.fragment.secondFlag = value; break;
            // Every index other than 0 to 5 lands here, so 7 or -1 would also write thirdFlag.
            default: this.fragment.thirdFlag = value; break;
        }
    }
}
