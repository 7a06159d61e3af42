/*
 * Does nothing on Cancel. The dialog simply closes and the whitelist stays unchanged.
 */
package com.zalbetor.screens;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final WhitelistFragment fragment;

    DeleteCancelListener(WhitelistFragment whitelistFragment) {
        this.fragment = whitelistFragment;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
