package com.zalbetor.screens;

import com.zalbetor.callmanager.AppSettings;
import com.zalbetor.callmanager.RedialUtils;

import java.util.concurrent.CountDownLatch;

/**
 * Places the configured number of calls in sequence, then restores the saved config and resets the
 * UI.
 */
class RedialRunnable implements Runnable {
    final RedialClickListener listener;

    RedialRunnable(RedialClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // The bound is reparsed every pass, so a stop button setting redialCallCount to "0" ends
        // the loop after the current call.
        for (int start = 0; start < Integer.parseInt(AppSettings.redialCallCount); start++) {
            try {
                AppSettings.callsPlaced++;
                // A latch cannot be reset once counted down, and any earlier call may have counted
                // it down, so each call gets a fresh one before it is dialed.
                RedialUtils.endLatch = new CountDownLatch(1);
                this.listener.fragment.controller.placeCall(this.listener.fragment.phoneNumber);
                if (AutoRedialFragment.hostActivity != null) {
                    AutoRedialFragment.hostActivity.runOnUiThread(new CallCountUpdater(this));
                }
                // wait until the current call has ended before dialing again
                RedialUtils.endLatch.await();
                // Delay is in seconds; "1" gives 1000 ms. A non-numeric value throws, is caught,
                // and the loop moves on.
                Thread.sleep(Integer.parseInt(AppSettings.redialDelay) * 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // After the loop, settings go back to the values saved by the click handler.
        this.listener.fragment.cancelNotification();
        AppSettings.redialRunning = false;
        AppSettings.outgoingNumber = "0";
        AppSettings.redialCallCount = "1";
        AppSettings.redialTimeLimit = "10";
        AppSettings.redialDelay = "5";
        this.listener.fragment.controller.setConfigValue("enablespeaker", AppSettings.savedEnableSpeaker);
        this.listener.fragment.controller.setConfigValue("limitcalltime", AppSettings.savedLimitCallTime);
        this.listener.fragment.controller.setConfigValue("limitcalltimeenabled", AppSettings.savedLimitCallTimeEnabled);
        this.listener.fragment.controller.setConfigValue("outlimitcalltimeenabled", AppSettings.savedOutLimitCallTimeEnabled);
        if (AutoRedialFragment.hostActivity != null) {
            // UI changes must run on the main thread; they are skipped when no host activity is
            // attached.
            AutoRedialFragment.hostActivity.runOnUiThread(new RedialResetRunnable(this));
        } else {
            System.out.println("Context is null");
        }
    }
}
