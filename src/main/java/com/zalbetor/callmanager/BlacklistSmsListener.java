/*
 * Persists one row's SMS blacklist checkbox for the number captured when the row was built. The
 * box has already toggled when onClick runs, so its new state writes "Yes" or "No" to
 * smsblacklist.
 */
package com.zalbetor.callmanager;

import android.view.View;

import com.zalbetor.db.ProviderGateway;

class BlacklistSmsListener implements View.OnClickListener {
    final BlacklistAdapter adapter;
    final BlacklistViewHolder holder;
    final String number;

    BlacklistSmsListener(BlacklistAdapter adapter, BlacklistViewHolder holder,
                              String number) {
        this.adapter = adapter;
        this.holder = holder;
        this.number = number;
    }
    public void onClick(View v) {
        if (holder.smsCheckBox.isChecked()) {
            ProviderGateway.updateContactField(number, "smsblacklist", "Yes");

        } else if (holder.smsCheckBox.isChecked() == false) {
            ProviderGateway.updateContactField(number, "smsblacklist", "No");

        }

        // The adapter's cursor is replaced so rows built afterwards read the new value.
        adapter.cursor.close();
        adapter.cursor= ProviderGateway.queryContacts();
    }
}
