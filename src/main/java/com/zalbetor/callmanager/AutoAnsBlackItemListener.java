/*
 * Handles a tap on a row of AutoAnsBlackActivity's list. It stores the tapped contact's number in
 * the activity's static pendingText, then builds and shows a dialog from the shared builder; that
 * dialog's listener reads the number back.
 */
package com.zalbetor.callmanager;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class AutoAnsBlackItemListener implements AdapterView.OnItemClickListener  {
    final AutoAnsBlackActivity activity;
    final ArrayList items;
    final AlertDialog.Builder builder;

    AutoAnsBlackItemListener(AutoAnsBlackActivity activity, ArrayList items,
                          AlertDialog.Builder builder) {
        this.activity = activity;
        this.items = items;

        this.builder = builder;
    }

    public void onItemClick(AdapterView parentItem, View v, int position, long id) {
        try {
            // An out-of-range position or an item that is not a ContactInfo throws into the empty
            // catch, and then no dialog appears.
            AutoAnsBlackActivity.pendingText = ((ContactInfo) items.get(position)).getNumber();

            AlertDialog dialog = builder.create();
            dialog.show();
        } catch (Exception e) {
        }
    }
}
