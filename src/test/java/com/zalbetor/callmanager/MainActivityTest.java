/*
 * Drives MainActivity under Robolectric through its first start, drawer, back button, recordings
 * list and PIN flow, checking the results in views, the content provider and shadowed system
 * services. Each test starts the app with TestApp.start(), whose get() gives the running activity.
 * A screen launched by a click is then built from the intent that the activity's shadow recorded
 * through getNextStartedActivity. The static flag AppSettings.askPinOnResume is read after in-app
 * launches and after the PIN screen closes, so the tests depend on the order in which those
 * screens open and finish.
 */
package com.zalbetor.callmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbetor.db.ProviderGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * Robolectric supplies the Android classes and shadows, so these activity tests run on the JVM
 * without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void firstStartImportsContactsAndJoinsTheScreens() throws Exception {
        // 777 is put on the whitelist before the start and 555 is left off it, so hasContactFlag
        // is checked both ways below.
        TestApp.writeFile("blockallcallswhitelist.txt", "777\n");
        MainActivity activity = TestApp.start().get();

        assertEquals(4, ((TabLayout) activity.findViewById(R.id.tabs)).getTabCount());
        assertEquals(6, ((ListView) activity.findViewById(R.id.left_drawer)).getCount());
        // The import yields two contacts, with 777 named Bob, and exactly one roc row; the restart
        // at the end relies on that row.
        assertEquals(2, TestApp.count(ProviderGateway.queryContacts()));
        assertEquals("Bob", new CallController().getContactName("777"));
        assertTrue(new CallController().hasContactFlag("blockallcallswhitelist", "777"));
        assertFalse(new CallController().hasContactFlag("blockallcallswhitelist", "555"));
        assertEquals(1, TestApp.count(ProviderGateway.queryRoc()));
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // The shadow TelephonyManager exposes the listener the activity registered, which must be
        // a RedialUtils.
        assertTrue(shadowOf(tm).getListener() instanceof RedialUtils);
        // A change to the phone's contacts recounts them, and the query is closed.
        activity.getContentResolver().notifyChange(android.provider.ContactsContract.Contacts.CONTENT_URI, null);
        // Idling runs the queued observer work first; without it callCounter would be read before
        // the recount, which must match the two imported contacts.
        TestApp.idle();
        assertEquals(2, CallController.callCounter);
        assertTrue(TestApp.PhoneContacts.last.isClosed());

        // A later start finds the roc row and imports nothing again.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Still 2 and not 4, so the second start skipped the import.
        assertEquals(2, TestApp.count(ProviderGateway.queryContacts()));
    }

    @Test
    public void drawerRowOpensItsScreen() throws Exception {
        MainActivity activity = TestApp.start().get();
        // Passing false turns off the drawer animation, so the title swap can be checked at once.
        activity.drawerLayout.openDrawer(android.view.Gravity.START, false);
        assertEquals("Navigation!", activity.getSupportActionBar().getTitle());
        activity.drawerLayout.closeDrawer(android.view.Gravity.START, false);
        assertEquals("Call Manager", activity.getSupportActionBar().getTitle());
        ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
        // Drawer row 0 opens BlackAndWhitelistsActivity, and that in-app launch leaves
        // askPinOnResume cleared.
        drawer.performItemClick(null, 0, 0);
        assertEquals(BlackAndWhitelistsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AppSettings.askPinOnResume);
    }

    @Test
    public void backTwiceExitsAndOnceWaits() throws Exception {
        MainActivity activity = TestApp.start().get();
        // The first press only arms the exit and the second press finishes the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAfterTheTwoSecondsWaitsAgain() throws Exception {
        MainActivity activity = TestApp.start().get();
        activity.onBackPressed();
        // Three seconds of main-looper time pass the two-second window, so the next press counts
        // as a first press again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void callRecordingsListsTheRecordingsAndPlaysATappedOne() throws Exception {
        MainActivity activity = TestApp.start().get();
        // Names follow direction_number_suffix.3gp; the files are empty because only their names
        // are listed.
        TestApp.writeFile("INCOMING_555_1000.3gp", "");
        TestApp.writeFile("OUTGOING_999_2000.3gp", "");
        ((ListView) activity.findViewById(R.id.left_drawer)).performItemClick(null, 1, 1);
        NewCallRecActivity screen = Robolectric.buildActivity(NewCallRecActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.cc_item_list);
        assertEquals(2, list.getAdapter().getCount());
        // The list shows 999 before 555, so its order is not the order the files were written. Ann
        // is the contact found for 555, 999 has no name, and the name, cityState and phone views
        // hold name, number and direction.
        String[][] rows = {{"", "999", "OUTGOING"}, {"Ann", "555", "INCOMING"}};
        int[] views = {R.id.name, R.id.cityState, R.id.phone};
        for (int row = 0; row < 2; row++)
            for (int i = 0; i < 3; i++)
                assertEquals(rows[row][i], ((TextView) list.getAdapter().getView(row, null, list).findViewById(views[i])).getText().toString());
        String path = screen.getFilesDir() + "/INCOMING_555_1000.3gp";
        // Robolectric's MediaPlayer only prepares a source with registered media info: here a 1000
        // ms duration with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Row 1 is the 555 recording, whose path was registered above.
        list.performItemClick(null, 1, 1);
        assertTrue(screen.player.isPlaying());
    }

    @Test
    public void aPinSavedOnOptionsIsAskedOnAResumeFromOutside() throws Exception {
        MainActivity activity = TestApp.start().get();
        ((ListView) activity.findViewById(R.id.left_drawer)).performItemClick(null, 4, 4);
        OptionsActivity options = Robolectric.buildActivity(OptionsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        EditText optionsPin = (EditText) options.findViewById(R.id.editText1);
        optionsPin.setText("1234");
        options.findViewById(R.id.button1).performClick();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // A resume that no in-app screen prepared, such as a return from another app.
        activity.onResume();
        PinnActivity pin = Robolectric.buildActivity(PinnActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        EditText pinField = (EditText) pin.findViewById(R.id.editText1);
        pinField.setText("1111");
        pin.findViewById(R.id.button1).performClick();
        // A wrong PIN only raises a toast, and back is refused, so the screen stays until the
        // right PIN is given.
        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast());
        pin.onBackPressed();
        assertFalse(pin.isFinishing());
        pinField.setText("1234");
        pin.findViewById(R.id.button1).performClick();
        assertTrue(pin.isFinishing());
        // Entering the right PIN finishes the PIN screen and clears the flag, so the next resume
        // does not ask again.
        assertFalse(AppSettings.askPinOnResume);

        // Saving an empty PIN turns the check off, so a PIN screen opened afterwards finishes at
        // once.
        optionsPin.setText("");
        options.findViewById(R.id.button1).performClick();
        assertTrue(TestApp.open(PinnActivity.class).isFinishing());
    }
}
