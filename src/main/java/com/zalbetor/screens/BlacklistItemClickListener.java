/*
 * Handles taps on blacklist rows by running a fresh contacts query and moving to the tapped
 * position. It asks the fragment for its delete dialog only when that row's contact_id is
 * "custom_id"; other rows do nothing.
 */
package com.zalbetor.screens;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.zalbetor.db.ProviderGateway;

class BlacklistItemClickListener implements AdapterView.OnItemClickListener {
    final BlacklistFragment fragment;

    BlacklistItemClickListener(BlacklistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Cursor contactCursor = ProviderGateway.queryContacts();
        if (contactCursor.getCount() > 0) {
            contactCursor.moveToPosition(position);
            String numberFromIndex = contactCursor.getString(contactCursor.getColumnIndexOrThrow("contact_number"));
            if (contactCursor.getString(contactCursor.getColumnIndexOrThrow("contact_id")).equals("custom_id")) {
                this.fragment.showDeleteDialog(numberFromIndex);
            }
        }
        // Closed on both the empty and the non-empty path.
        contactCursor.close();
    }
}
