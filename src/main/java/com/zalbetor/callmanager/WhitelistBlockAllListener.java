/*
 * Persists one row's block-all whitelist checkbox for the number captured when the row was built.
 * The box has already toggled when onClick runs, so its new state picks "Yes" or "No" for the
 * blockallcallswhitelist column.
 */
package com.zalbetor.callmanager;

import android.view.View;

import com.zalbetor.db.ProviderGateway;

class WhitelistBlockAllListener implements View.OnClickListener {
    final WhitelistAdapter adapter;
    final WhitelistViewHolder holder;
    final String number;

    WhitelistBlockAllListener(WhitelistAdapter adapter, WhitelistViewHolder holder,
                           String number) {
        this.adapter = adapter;
        this.holder = holder;
        this.number = number;
    }

    public void onClick(View v) {
        if (holder.blockAllCheckBox.isChecked()) {
            ProviderGateway.updateContactField(number, "blockallcallswhitelist", "Yes");

        } else if (holder.blockAllCheckBox.isChecked() == false) {
            ProviderGateway.updateContactField(number, "blockallcallswhitelist", "No");

        }

        // Swapping in a freshly queried cursor lets rows built afterwards show the value just
        // written.
        adapter.cursor.close();
        adapter.cursor= ProviderGateway.queryContacts();
    }
}
