/*
 * Persists one row's auto-answer blacklist checkbox for the number captured when the row was
 * built. By the time onClick runs, the box has already toggled, so its new state picks "Yes" or
 * "No" for the autoanswerblacklist column.
 */
package com.zalbetor.callmanager;

import android.view.View;

import com.zalbetor.db.ProviderGateway;

class BlacklistAutoAnswerListener implements View.OnClickListener {
    final BlacklistAdapter adapter;
    final BlacklistViewHolder holder;
    final String number;

    BlacklistAutoAnswerListener(BlacklistAdapter adapter, BlacklistViewHolder holder,
                          String number) {
        this.adapter = adapter;
        this.holder = holder;
        this.number = number;
    }

    @Override
    public void onClick(View v) {
        if (holder.autoAnswerCheckBox.isChecked()) {
            ProviderGateway.updateContactField(number, "autoanswerblacklist", "Yes");

        } else if (holder.autoAnswerCheckBox.isChecked() == false) {
            ProviderGateway.updateContactField(number, "autoanswerblacklist", "No");

        }

        // Closing the old cursor and assigning a new query gives rows built later the saved flag.
        adapter.cursor.close();
        adapter.cursor= ProviderGateway.queryContacts();
    }
}
