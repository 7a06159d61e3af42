package com.zalbetor.callmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver bound to a CallController that reads the broadcast result code.
 */
class CallResultReceiver extends BroadcastReceiver
{
    final CallController service;

    CallResultReceiver(CallController service)
    {
       this.service = service;
    }

    // the result code is read but no result is acted upon
    public void onReceive(Context context, Intent intent)
    {
        switch (getResultCode())
        {
            default:
                return;
        }
    }
}
