/*
 * Holds helpers shared by the Robolectric tests. start registers a contacts ContentProvider that
 * serves phoneContacts, clears the PIN flag, launches MainActivity and waits for its first-run
 * import. After that, tab selects a ViewPager page and returns its fragment's view, and config
 * reads a stored setting. idle drains the main looper and is called after each step that posts
 * work, so callers see finished UI updates.
 */
package com.zalbetor.callmanager;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;

import com.zalbetor.db.ProviderGateway;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.FileWriter;

/** Starts the app as Android would, with a stand-in for the phone's contacts provider. */
public class TestApp {
    /** The phone's contacts: id, name, number. */
    public static String[][] phoneContacts = {{"1", "Ann", "555"}, {"2", "Bob", "777"}};

    /**
     * Answers every query with the rows of phoneContacts in three columns, ignoring the URI,
     * projection, selection and sort order; insert, update and delete change nothing.
     */
    public static class PhoneContacts extends ContentProvider {
        /** The cursor of the latest query. */
        public static Cursor last;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
            for (String[] row : phoneContacts) cursor.addRow(row);
            // last keeps the returned cursor so a test can inspect the cursor the app received.
            return last = cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    public static void writeFile(String name, String text) throws Exception {
        // The file is written into getFilesDir of the running application, and FileWriter replaces
        // any existing content; close is needed to flush the text before the app reads it.
        FileWriter writer = new FileWriter(RuntimeEnvironment.getApplication().getFilesDir() + "/" + name);
        writer.write(text);
        writer.close();
    }

    /** Launches MainActivity and waits until its first-run import has finished. */
    public static ActivityController<MainActivity> start() throws Exception {
        // The provider is registered under ContactsContract.AUTHORITY so the app's contact queries
        // reach PhoneContacts.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        // The flag is cleared before setup, which takes the activity through onResume.
        AppSettings.askPinOnResume = false;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Polls until ProviderGateway.queryRoc returns at least one row, up to 200 tries 25 ms
        // apart (about 5 seconds); if no row appears, start still returns. count closes each
        // polled cursor.
        for (int i = 0; i < 200 && count(ProviderGateway.queryRoc()) == 0; i++) Thread.sleep(25);
        idle();
        return controller;
    }

    /** The view of MainActivity's tab, after it has been selected. */
    public static android.view.View tab(MainActivity activity, int position) {
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) activity.findViewById(R.id.viewpager);
        // Selecting the page and then idling lets the pager attach the fragment; the view returned
        // comes from getItem, so this relies on getItem giving back the instance the pager
        // displays.
        pager.setCurrentItem(position);
        idle();
        return ((MainPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    public static String config(String key) {
        // Builds a new CallController for each lookup and returns its getConfigValue result for
        // the key.
        return new CallController().getConfigValue(key);
    }

    /** Opens a screen the way the app's own screens do, clearing the PIN flag first. */
    public static <T extends android.app.Activity> T open(Class<T> screen) {
        AppSettings.askPinOnResume = false;
        return Robolectric.buildActivity(screen).setup().get();
    }

    public static int count(Cursor cursor) {
        // Reads the row count and then closes the cursor, so callers can pass a query result
        // inline without leaving it open.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    public static void idle() {
        // Runs the tasks queued on the main looper until it is idle, including tasks posted by the
        // ones it runs.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
