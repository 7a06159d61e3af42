/*
 * Persists one row's record-calls whitelist checkbox for the number captured when the row was
 * built. The box has already toggled when onClick runs, so its new state decides whether
 * recordcallswhitelist gets "Yes" or "No".
 */
package com.zalbetor.callmanager;

import android.view.View;

import com.zalbetor.db.ProviderGateway;

class WhitelistRecordListener implements View.OnClickListener {
    final WhitelistAdapter adapter;
    final WhitelistViewHolder holder;
    final String number;

    WhitelistRecordListener(WhitelistAdapter adapter, WhitelistViewHolder holder,
                           String number) {
        this.adapter = adapter;
        this.holder = holder;
        this.number = number;
    }
    public void onClick(View v) {
        if (holder.recordCheckBox.isChecked()) {
            ProviderGateway.updateContactField(number, "recordcallswhitelist", "Yes");

        } else if (holder.recordCheckBox.isChecked() == false) {
            ProviderGateway.updateContactField(number, "recordcallswhitelist", "No");

        }

        // Closing the old cursor and re-querying gives the adapter's later rows the saved flag.
        adapter.cursor.close();
        adapter.cursor= ProviderGateway.queryContacts();
    }
}
