/*
 * Ok handler for the blacklist delete dialog. It deletes the number through ProviderGateway,
 * rebuilds the fragment's adapter on a fresh query, and broadcasts "blacklistupdated" locally.
 */
package com.zalbetor.screens;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.zalbetor.callmanager.BlacklistAdapter;
import com.zalbetor.callmanager.CallController;
import com.zalbetor.db.ProviderGateway;

class DeleteConfirmListener2 implements DialogInterface.OnClickListener {
    final BlacklistFragment fragment;
    final String number;

    DeleteConfirmListener2(BlacklistFragment fragment, String number) {
        this.fragment = fragment;
        this.number = number;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ProviderGateway.deleteContactByNumber(this.number);
        // The delete runs first so the new query no longer includes the number, and the old cursor
        // is closed before its adapter is replaced.
        this.fragment.adapter.cursor.close();
        this.fragment.adapter = new BlacklistAdapter(CallController.appContext, ProviderGateway.queryContacts(), 0);
        BlacklistFragment.listView.setAdapter(this.fragment.adapter);
        LocalBroadcastManager.getInstance(CallController.appContext).sendBroadcast(new Intent("blacklistupdated"));
    }
}
