/*
 * Persists one row's record-calls blacklist checkbox for the number captured when the row was
 * built. The box has already toggled when onClick runs, so its new state decides whether
 * recordcallsblacklist gets "Yes" or "No".
 */
package com.zalbetor.callmanager;

import android.view.View;

import com.zalbetor.db.ProviderGateway;

class BlacklistRecordListener implements View.OnClickListener {
    final BlacklistAdapter adapter;
    final BlacklistViewHolder holder;
    final String number;

    BlacklistRecordListener(BlacklistAdapter adapter, BlacklistViewHolder holder,
                         String number) {
        this.adapter = adapter;
        this.holder = holder;
        this.number = number;
    }

    @Override
    public void onClick(View v) {
        if (holder.recordCheckBox.isChecked()) {
            ProviderGateway.updateContactField(number, "recordcallsblacklist", "Yes");

        } else if (holder.recordCheckBox.isChecked() == false) {
            ProviderGateway.updateContactField(number, "recordcallsblacklist", "No");

        }

        // Closing the old cursor and re-querying gives the adapter's later rows the saved flag.
        adapter.cursor.close();
        adapter.cursor= ProviderGateway.queryContacts();
    }
}
