/*
 * Persists one row's SMS whitelist checkbox for the number captured when the row was built. The
 * box has already toggled when onClick runs, so its new state writes "Yes" or "No" to
 * smswhitelist.
 */
package com.zalbetor.callmanager;

import android.view.View;

import com.zalbetor.db.ProviderGateway;

class WhitelistSmsListener implements View.OnClickListener {
    final WhitelistAdapter adapter;
    final WhitelistViewHolder holder;
    final String number;

    WhitelistSmsListener(WhitelistAdapter adapter, WhitelistViewHolder holder,
                               String number) {
        this.adapter = adapter;
        this.holder = holder;
        this.number = number;
    }

    @Override
    public void onClick(View v) {
        if (holder.smsCheckBox.isChecked()) {
            ProviderGateway.updateContactField(number, "smswhitelist", "Yes");

        } else if (holder.smsCheckBox.isChecked() == false) {
            ProviderGateway.updateContactField(number, "smswhitelist", "No");

        }

        // The adapter's cursor is replaced so rows built afterwards read the new value.
        adapter.cursor.close();
        adapter.cursor= ProviderGateway.queryContacts();
    }
}
