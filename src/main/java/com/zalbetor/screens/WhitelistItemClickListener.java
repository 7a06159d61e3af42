/*
 * On a tap in the whitelist, re-queries the contacts and reads the row at the tapped position.
 * Deletion is offered only when that row's contact_id is "custom_id"; taps on other rows do
 * nothing.
 */
package com.zalbetor.screens;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.zalbetor.db.ProviderGateway;

class WhitelistItemClickListener implements AdapterView.OnItemClickListener {
    final WhitelistFragment fragment;

    WhitelistItemClickListener(WhitelistFragment whitelistFragment) {
        this.fragment = whitelistFragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Cursor contactCursor = ProviderGateway.queryContacts();
        // position is applied directly to this new cursor, so the query must return rows in the
        // same order as the adapter's cursor.
        if (contactCursor.getCount() > 0) {
            contactCursor.moveToPosition(position);
            String number = contactCursor.getString(contactCursor.getColumnIndexOrThrow("contact_number"));
            String contactId = contactCursor.getString(contactCursor.getColumnIndexOrThrow("contact_id"));
            if (contactId.equals("custom_id")) {
                this.fragment.confirmDelete(number);
            }
        }
        // Closed on every path, whether or not a dialog was offered.
        contactCursor.close();
    }
}
