/*
 * Runs when the whitelist screen's confirm dialog is accepted. It updates the list file at path
 * for BlockWhiteActivity.pendingText, shows a toast and recreates the activity.
 */
package com.zalbetor.callmanager;

import android.content.DialogInterface;
import android.widget.Toast;

class BlockWhiteConfirmListener implements DialogInterface.OnClickListener {
    final BlockWhiteActivity activity;
    final String path;
    BlockWhiteConfirmListener(BlockWhiteActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Passes false, whereas the dialog that adds a typed number passes true.
        this.activity.controller.updateNumberList(this.path, BlockWhiteActivity.pendingText, false);
        Toast.makeText(this.activity, "successful", Toast.LENGTH_SHORT).show();
        // Cleared just before recreate(), which runs the activity's lifecycle again.
        AppSettings.askPinOnResume=false;
        this.activity.recreate();
    }
}
