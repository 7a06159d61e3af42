/*
 * Relays each broadcast it receives to the fragment given at construction, passing only the action
 * string, so one receiver can serve every action the fragment registers.
 */
package com.zalbetor.screens;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands the local broadcasts BlacklistFragment registers for to onWhitelistUpdated.
 */
class BlacklistReceiver extends BroadcastReceiver {
    final BlacklistFragment fragment;

    BlacklistReceiver(BlacklistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.fragment.onWhitelistUpdated(intent.getAction());
    }
}
