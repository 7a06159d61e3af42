/*
 * Lists whitelisted contacts from ProviderGateway.queryContacts in a ListView. The adapter is
 * rebuilt over a fresh cursor on view creation, on every resume, and in reloadOnBroadcast for the
 * "blacklistupdated" action, the only action the receiver field is registered for. Registration
 * happens in onResume and is undone in onPause. Row taps go through WhitelistItemClickListener,
 * which may call confirmDelete; Ok then runs DeleteConfirmListener, which deletes, rebuilds the
 * list and broadcasts "whitelistupdated".
 */
package com.zalbetor.screens;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.zalbetor.callmanager.CallController;
import com.zalbetor.callmanager.R;
import com.zalbetor.callmanager.WhitelistAdapter;
import com.zalbetor.db.ProviderGateway;

public class WhitelistFragment extends android.support.v4.app.Fragment {
    /**
     * Static so DeleteConfirmListener can swap its adapter. It holds the list from the most
     * recently created view.
     */
    static ListView listView;
    static android.support.v4.app.FragmentActivity hostActivity;
    WhitelistAdapter adapter;
    WhitelistReceiver receiver;

    public WhitelistFragment() {
        // One receiver per fragment, reused by each resume and pause pair.
        this.receiver = new WhitelistReceiver(this);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragmentwhitelist, container, false);
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < 23) {
            System.out.println("On attach called1");
            hostActivity = (android.support.v4.app.FragmentActivity) activity;
        }
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        System.out.println("On attach called");
        if (context instanceof Activity) {
            hostActivity = (android.support.v4.app.FragmentActivity) context;
        }
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        listView = (ListView) view.findViewById(R.id.ListView01);
        // The adapter wraps a queryContacts cursor. That cursor is closed whenever the adapter is
        // replaced: in onResume, in reloadOnBroadcast and in DeleteConfirmListener.
        this.adapter = new WhitelistAdapter(CallController.appContext, ProviderGateway.queryContacts(), 0);
        listView.setAdapter(this.adapter);
        ((Button) view.findViewById(R.id.button)).setOnClickListener(new AddWhitelistListener(this));
        // WhitelistItemClickListener runs its own query rather than reading this adapter's cursor.
        listView.setOnItemClickListener(new WhitelistItemClickListener(this));
    }

    public void reloadOnBroadcast(String action) {
        try {
            if (action.equals("blacklistupdated")) {
                System.out.println("blacklistupdated");
                // The old cursor is closed before it is replaced, so repeated reloads leave no
                // open cursors behind. Any failure is ignored.
                this.adapter.cursor.close();
                this.adapter = new WhitelistAdapter(CallController.appContext, ProviderGateway.queryContacts(), 0);
                listView.setAdapter(this.adapter);
            }
        } catch (Exception e) {
        }
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Returns true once the dialog is shown and false if building or showing it throws, for
     * example with no host attached. The deletion itself only happens later, if Ok is pressed.
     */
    public boolean confirmDelete(String number) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
            builder.setTitle("Delete?");
            // Cancelable, so the back key dismisses it without deleting.
            builder.setCancelable(true);

            builder.setPositiveButton("Ok", new DeleteConfirmListener(this, number));
            builder.setNegativeButton("Cancel", new DeleteCancelListener(this));
            builder.show();

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void onResume() {
        super.onResume();
        try {
            // On the first resume this replaces the adapter just built in onViewCreated. If any
            // step here throws, the registration below is skipped as well.
            this.adapter.cursor.close();
            this.adapter = new WhitelistAdapter(CallController.appContext, ProviderGateway.queryContacts(), 0);
            listView.setAdapter(this.adapter);
            // This registration is undone in onPause, so broadcasts only reload the list while the
            // fragment is resumed.
            android.support.v4.content.LocalBroadcastManager.getInstance(CallController.appContext).registerReceiver(this.receiver, new IntentFilter("blacklistupdated"));
        } catch (Exception e) {
        }
    }

    public void onPause() {
        super.onPause();
        try {
            android.support.v4.content.LocalBroadcastManager.getInstance(CallController.appContext).unregisterReceiver(this.receiver);
        } catch (Exception e) {
        }
    }
}
