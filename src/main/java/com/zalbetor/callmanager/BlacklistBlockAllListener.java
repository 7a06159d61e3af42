/*
 * Persists one row's block-all blacklist checkbox for the number captured when the row was built.
 * The box has already toggled when onClick runs, so its new state picks "Yes" or "No" for the
 * blockallcallsblacklistt column.
 */
package com.zalbetor.callmanager;

import android.view.View;

import com.zalbetor.db.ProviderGateway;

class BlacklistBlockAllListener implements View.OnClickListener {
    final BlacklistAdapter adapter;
    final BlacklistViewHolder holder;
    final String number;

    BlacklistBlockAllListener(BlacklistAdapter adapter, BlacklistViewHolder holder,
                          String number) {
        this.adapter = adapter;
        this.holder = holder;
        this.number = number;
    }
    public void onClick(View v) {
        if (holder.blockAllCheckBox.isChecked()) {
            ProviderGateway.updateContactField(number, "blockallcallsblacklistt", "Yes");

        } else if (holder.blockAllCheckBox.isChecked() == false) {
            ProviderGateway.updateContactField(number, "blockallcallsblacklistt", "No");

        }

        // Swapping in a freshly queried cursor lets rows built afterwards show the value just
        // written.
        adapter.cursor.close();
        adapter.cursor= ProviderGateway.queryContacts();
    }
}
