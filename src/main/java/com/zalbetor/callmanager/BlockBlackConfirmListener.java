/*
 * Runs when the blacklist screen's confirm dialog is accepted. It updates the list file at path
 * for the number in BlockBlackActivity.pendingText, shows a toast and recreates the activity.
 */
package com.zalbetor.callmanager;

import android.content.DialogInterface;
import android.widget.Toast;

class BlockBlackConfirmListener implements DialogInterface.OnClickListener {
    final BlockBlackActivity activity;
    final String path;
    BlockBlackConfirmListener(BlockBlackActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Passes false, whereas the dialog that adds a typed number passes true.
        this.activity.controller.updateNumberList(this.path, BlockBlackActivity.pendingText, false);
        Toast.makeText(this.activity, "successful", Toast.LENGTH_SHORT).show();
        // Cleared just before recreate(), which runs the activity's lifecycle again.
        AppSettings.askPinOnResume=false;
        this.activity.recreate();
    }
}
