package com.zalbetor.callmanager;

import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Handles the confirm button of the auto-answer whitelist dialog.
 */
class AutoAnsWhiteDialogListener implements DialogInterface.OnClickListener {
    final AutoAnsWhiteActivity activity;
    final String number;

    AutoAnsWhiteDialogListener(AutoAnsWhiteActivity activity, String number) {
        this.activity = activity;
        this.number = number;
    }

    public void onClick(DialogInterface dialogInterface, int i)
    {
        // The dialog itself carries no number; it saves the number that AutoAnsWhiteItemListener
        // stored in pendingText.
        activity.controller.updateNumberList(number,AutoAnsWhiteActivity.pendingText,false);
        Toast.makeText(activity,"successful",Toast.LENGTH_SHORT).show();
        // The flag is cleared so that the resume caused by recreate does not open the PIN screen.
        AppSettings.askPinOnResume=false;
        activity.recreate();
    }
}
