package com.zalbetor.callmanager;

import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Handles the confirm button of the auto-answer whitelist dialog.
 */
class AutoAnsWhiteDialogListener implements DialogInterface.OnClickListener {
    final AutoAnsWhiteActivity activity;
    final String path;

    AutoAnsWhiteDialogListener(AutoAnsWhiteActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    public void onClick(DialogInterface dialogInterface, int i)
    {
        // The dialog itself carries no number; it removes from the file the number that
        // AutoAnsWhiteItemListener stored in pendingText.
        activity.controller.updateNumberList(path,AutoAnsWhiteActivity.pendingText,false);
        Toast.makeText(activity,"successful",Toast.LENGTH_SHORT).show();
        // The flag is cleared so that the resume caused by recreate does not open the PIN screen.
        AppSettings.askPinOnResume=false;
        activity.recreate();
    }
}
