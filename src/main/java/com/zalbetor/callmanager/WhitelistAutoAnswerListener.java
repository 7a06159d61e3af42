/*
 * Persists one row's auto-answer whitelist checkbox for the number captured when the row was
 * built. By the time onClick runs, the box has already toggled, so its new state picks "Yes" or
 * "No" for autoanswerwhitelist.
 */
package com.zalbetor.callmanager;

import android.view.View;

import com.zalbetor.db.ProviderGateway;

class WhitelistAutoAnswerListener implements View.OnClickListener {
    final WhitelistAdapter adapter;
    final WhitelistViewHolder holder;
    final String number;

    WhitelistAutoAnswerListener(WhitelistAdapter adapter, WhitelistViewHolder holder,
                           String number) {
        this.adapter = adapter;
        this.holder = holder;
        this.number = number;
    }

    public void onClick(View v) {
        if (holder.autoAnswerCheckBox.isChecked()) {
            ProviderGateway.updateContactField(number, "autoanswerwhitelist", "Yes");

        } else if (holder.autoAnswerCheckBox.isChecked() == false) {
            ProviderGateway.updateContactField(number, "autoanswerwhitelist", "No");

        }

        // Closing the old cursor and assigning a new query gives rows built later the saved flag.
        adapter.cursor.close();
        adapter.cursor= ProviderGateway.queryContacts();
    }
}
