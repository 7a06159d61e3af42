/*
 * Startup work run on its own thread. It prepares a Looper, imports contacts, applies the lists to
 * the database, inserts a row through insertRoc, and finally dismisses the activity's loading
 * dialog.
 */
package com.zalbetor.callmanager;

import android.os.Looper;

import com.zalbetor.db.ProviderGateway;

class StartupLoader implements Runnable
{
    final MainActivity activity;

    StartupLoader(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public void run()
    {
        // Lets Handlers be created on this thread. Calling Looper.prepare a second time on the
        // same thread would throw.
        Looper.prepare();
        activity.fileHelper.importContacts();
        activity.fileHelper.applyListsToDatabase();
        ProviderGateway.insertRoc("Yes","Yes","");

        activity.loadingDialog.dismiss();

    }

}
