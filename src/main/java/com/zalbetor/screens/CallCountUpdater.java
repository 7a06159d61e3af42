/*
 * Posted to the UI thread by the redial loop after each call is placed, and writes the current
 * AppSettings.callsPlaced into the listener's count view.
 */
package com.zalbetor.screens;

import com.zalbetor.callmanager.AppSettings;

class CallCountUpdater implements Runnable {
    final RedialRunnable owner;

    CallCountUpdater(RedialRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.listener.countView.setText("Call Count:" + AppSettings.callsPlaced);
    }
}
