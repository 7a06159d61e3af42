/*
 * Launches MainActivity through TestApp.start and prints the action bar title, each tab label and
 * each drawer row to standard output; it asserts nothing, so it fails only if launching or reading
 * the views throws.
 */
package com.zalbetor.callmanager;

import android.support.design.widget.TabLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app under Robolectric and prints what its first screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        MainActivity activity = TestApp.start().get();
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) System.out.println("Tab " + i + ": " + tabs.getTabAt(i).getText());
        ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
        for (int i = 0; i < drawer.getCount(); i++) {
            // Rows are built straight from the adapter with a null convert view, so every row is
            // read even if the ListView has not laid it out; each row is assumed to be a TextView.
            TextView row = (TextView) drawer.getAdapter().getView(i, null, drawer);
            System.out.println("Drawer " + i + ": " + row.getText());
        }
    }
}
