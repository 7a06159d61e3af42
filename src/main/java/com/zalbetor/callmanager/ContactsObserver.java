/*
 * Observes the device contacts. On each change it counts every row of the contacts table and
 * publishes the total in the shared static CallController.callCounter. The callback runs on the
 * Handler passed to the constructor, and the query goes through the static
 * CallController.appContext.
 */
package com.zalbetor.callmanager;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.provider.ContactsContract;

class ContactsObserver extends ContentObserver {

     final CallController owner;

    ContactsObserver(CallController owner, Handler h) {
        super(h);
         this.owner=owner;

    }

    @Override
    public void onChange(boolean selfChange)
    {

        try {

            super.onChange(selfChange);
            // A query that fails or returns null is caught and ignored.
            Cursor localCursor = CallController.appContext.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
            // Only the row count is kept. The cursor is closed before the shared counter changes,
            // so a failure leaves the old count in place.
            int tmpCounter = localCursor.getCount();
            localCursor.close();
            CallController.callCounter = tmpCounter;
        } catch (Exception ex) {
        }
    }


}
