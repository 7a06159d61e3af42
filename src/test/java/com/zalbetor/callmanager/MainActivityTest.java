package com.zalbetor.callmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.telephony.TelephonyManager;
import android.widget.ListView;

import com.zalbetor.db.ProviderGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void firstStartImportsContactsAndJoinsTheScreens() throws Exception {
        TestApp.writeFile("blockallcallswhitelist.txt", "777\n");
        MainActivity activity = TestApp.start().get();

        assertEquals(4, ((TabLayout) activity.findViewById(R.id.tabs)).getTabCount());
        assertEquals(6, ((ListView) activity.findViewById(R.id.left_drawer)).getCount());
        assertEquals(2, TestApp.count(ProviderGateway.queryContacts()));
        assertEquals("Bob", new CallController().getContactName("777"));
        assertTrue(new CallController().hasContactFlag("blockallcallswhitelist", "777"));
        assertFalse(new CallController().hasContactFlag("blockallcallswhitelist", "555"));
        assertEquals(1, TestApp.count(ProviderGateway.queryRoc()));
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        assertTrue(shadowOf(tm).getListener() instanceof RedialUtils);

        // A later start finds the roc row and imports nothing again.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(2, TestApp.count(ProviderGateway.queryContacts()));
    }

    @Test
    public void drawerRowOpensItsScreen() throws Exception {
        MainActivity activity = TestApp.start().get();
        activity.drawerLayout.openDrawer(android.view.Gravity.START, false);
        assertEquals("Navigation!", activity.getSupportActionBar().getTitle());
        activity.drawerLayout.closeDrawer(android.view.Gravity.START, false);
        assertEquals("Call Manager", activity.getSupportActionBar().getTitle());
        ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
        drawer.performItemClick(null, 0, 0);
        assertEquals(BlackAndWhitelistsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AppSettings.profileFlag);
    }

    @Test
    public void backTwiceExitsAndOnceWaits() throws Exception {
        MainActivity activity = TestApp.start().get();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAfterTheTwoSecondsWaitsAgain() throws Exception {
        MainActivity activity = TestApp.start().get();
        activity.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void resumeWithTheFlagSetOpensThePinScreen() throws Exception {
        MainActivity activity = TestApp.start().get();
        // A resume that no in-app screen prepared, such as a return from another app.
        activity.onResume();
        assertEquals(PinnActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
