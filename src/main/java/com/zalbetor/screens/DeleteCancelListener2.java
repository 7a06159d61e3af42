/*
 * Cancel handler for the blacklist delete dialog; it does nothing, so cancelling leaves the list
 * and data as they were.
 */
package com.zalbetor.screens;

import android.content.DialogInterface;

class DeleteCancelListener2 implements DialogInterface.OnClickListener {
    final BlacklistFragment fragment;

    DeleteCancelListener2(BlacklistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
