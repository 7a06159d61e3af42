package com.zalbetor.callmanager;

import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Handles the confirm button of the auto-answer blacklist dialog.
 */
class AutoAnsBlackDialogListener implements DialogInterface.OnClickListener {
    final AutoAnsBlackActivity activity;
    final String path;

    AutoAnsBlackDialogListener(AutoAnsBlackActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    public void onClick(DialogInterface dialogInterface, int i)
    {
        // The dialog itself carries no number; it removes from the file the number that
        // AutoAnsBlackItemListener stored in pendingText.
        activity.controller.updateNumberList(path,AutoAnsBlackActivity.pendingText,false);
        Toast.makeText(activity,"successful",Toast.LENGTH_SHORT).show();
        // The flag is cleared so that the resume caused by recreate does not open the PIN screen.
        AppSettings.askPinOnResume=false;
        activity.recreate();
    }
}
