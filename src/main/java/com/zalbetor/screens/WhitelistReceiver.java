/*
 * Passes each broadcast's action, and nothing else from the intent, to the fragment given at
 * construction, so one receiver serves every action the fragment registers.
 */
package com.zalbetor.screens;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands the local broadcasts WhitelistFragment registers for to reloadOnBroadcast.
 */
class WhitelistReceiver extends BroadcastReceiver {
    final WhitelistFragment fragment;

    WhitelistReceiver(WhitelistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.fragment.reloadOnBroadcast(intent.getAction());
    }
}
