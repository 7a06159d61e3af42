/*
 * Shows a short "Read" toast on the activity owned by the click listener that posted this runnable
 * to the UI thread.
 */
package com.zalbetor.callmanager;

import android.widget.Toast;

class LimitCallTimeToastRunnable implements Runnable {
    final LimitCallTimeClickListener clickListener;

    LimitCallTimeToastRunnable(LimitCallTimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void run() {
        Toast.makeText(clickListener.activity,"Read",Toast.LENGTH_SHORT).show();
    }
}
