/*
 * Shows the blacklist as a ListView fed by a BlacklistAdapter over the cursor from
 * ProviderGateway.queryContacts(). The list is rebuilt on a fresh query, with the old adapter's
 * cursor closed first, in three places: on resume, in onWhitelistUpdated, and in
 * DeleteConfirmListener2. A BlacklistReceiver for the local action "whitelistupdated" is
 * registered only between onResume and onPause. The host activity and the ListView sit in static
 * fields so the package's listener classes can reach them. Taps go to BlacklistItemClickListener
 * and AddManualClickListener, and showDeleteDialog wires its buttons to the delete listeners.
 */
package com.zalbetor.screens;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.zalbetor.callmanager.BlacklistAdapter;
import com.zalbetor.callmanager.CallController;
import com.zalbetor.callmanager.R;
import com.zalbetor.db.ProviderGateway;

public class BlacklistFragment extends Fragment {
    /**
     * Static, so every instance shares it; it holds the last activity this fragment was attached
     * to and is used to build the add intent and the delete dialog.
     */
    static FragmentActivity activity;
    static ListView listView;
    BlacklistAdapter adapter;
    BlacklistReceiver updateReceiver = new BlacklistReceiver(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragmentblacklist, container, false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This assignment is limited to API levels below 23, while the Context overload below
        // makes the same assignment on every level.
        if (Build.VERSION.SDK_INT < 23) {
            System.out.println("On attach called1");
            BlacklistFragment.activity = (FragmentActivity) activity;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        System.out.println("On attach called");
        if (context instanceof Activity) {
            BlacklistFragment.activity = (FragmentActivity) context;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        listView = (ListView) view.findViewById(R.id.ListView01);
        // The adapter owns this cursor, so each later rebuild closes adapter.cursor before
        // replacing the adapter.
        this.adapter = new BlacklistAdapter(CallController.appContext, ProviderGateway.queryContacts(), 0);
        listView.setAdapter(this.adapter);
        ((Button) view.findViewById(R.id.button)).setOnClickListener(new AddManualClickListener(this));
        listView.setOnItemClickListener(new BlacklistItemClickListener(this));
    }

    public void onWhitelistUpdated(String msg) {
        try {
            // Any other message is ignored. A null message, or any failure while rebuilding,
            // throws inside the try and is swallowed.
            if (msg.equals("whitelistupdated")) {
                System.out.println("whitelistupdated");
                this.adapter.cursor.close();
                this.adapter = new BlacklistAdapter(CallController.appContext, ProviderGateway.queryContacts(), 0);
                listView.setAdapter(this.adapter);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public boolean showDeleteDialog(String num) {
        boolean status = true;
        try {
            // Any exception while building or showing the dialog is caught, so a return of false
            // means no dialog and true means it was shown.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Delete?");
            builder.setCancelable(true);
            builder.setPositiveButton("Ok", new DeleteConfirmListener2(this, num));
            builder.setNegativeButton("Cancel", new DeleteCancelListener2(this));
            builder.show();
        } catch (Exception e) {
            status = false;
        }
        return status;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The first-time adapter from onViewCreated is also replaced here, so returning to the
            // screen always shows a fresh query. Registration comes last, so a failure in the
            // rebuild also leaves the receiver unregistered.
            this.adapter.cursor.close();
            this.adapter = new BlacklistAdapter(CallController.appContext, ProviderGateway.queryContacts(), 0);
            listView.setAdapter(this.adapter);
            LocalBroadcastManager.getInstance(CallController.appContext).registerReceiver(this.updateReceiver, new IntentFilter("whitelistupdated"));
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Pairs with the registration in onResume, so the receiver gets no broadcasts while
            // the fragment is paused.
            LocalBroadcastManager.getInstance(CallController.appContext).unregisterReceiver(this.updateReceiver);
        } catch (Exception e) {
        }
    }
}
