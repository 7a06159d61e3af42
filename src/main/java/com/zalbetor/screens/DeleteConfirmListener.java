/*
 * On Ok in the delete dialog, removes the chosen number, rebuilds the whitelist and broadcasts
 * "whitelistupdated" locally.
 */
package com.zalbetor.screens;

import android.content.DialogInterface;
import android.content.Intent;

import com.zalbetor.callmanager.CallController;
import com.zalbetor.callmanager.WhitelistAdapter;
import com.zalbetor.db.ProviderGateway;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final WhitelistFragment fragment;
    final String number;

    DeleteConfirmListener(WhitelistFragment whitelistFragment, String number) {
        this.fragment = whitelistFragment;
        this.number = number;
    }

    public void onClick(DialogInterface dialog, int which) {
        ProviderGateway.deleteContactByNumber(this.number);
        // The old cursor is closed before a new adapter over a fresh query goes into the shared
        // static listView, so the deleted row disappears.
        this.fragment.adapter.cursor.close();
        this.fragment.adapter = new WhitelistAdapter(CallController.appContext, ProviderGateway.queryContacts(), 0);
        WhitelistFragment.listView.setAdapter(this.fragment.adapter);
        // This fragment only listens for "blacklistupdated", so this broadcast reaches other local
        // receivers.
        Intent i = new Intent("whitelistupdated");
        android.support.v4.content.LocalBroadcastManager.getInstance(CallController.appContext).sendBroadcast(i);
    }
}
