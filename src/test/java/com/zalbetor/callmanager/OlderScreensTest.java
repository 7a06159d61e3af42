/*
 * Checks the screens reached from outside the tabs, each opened through TestApp.open after setUp
 * has started the app. Settings are read back through CallController config values, and number
 * lists are read back as text files in the app's files directory with NumberListParser.
 * saveInDialog drives the shared "Please Enter a Number" dialog: it requires that title, fills the
 * dialog's EditText, presses the positive button and idles so the write lands before the test
 * asserts. The remaining tests cover the static askPinOnResume flag around back presses, the row
 * adapters, and the URIs DataProvider accepts or refuses.
 */
package com.zalbetor.callmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.net.Uri;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbetor.db.DataProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

/** The screens beside the tabs, opened after the app's own start. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {
    /**
     * JUnit makes a new test instance for each test, so every test gets a fresh controller that
     * reads the stored config values.
     */
    CallController controller = new CallController();

    @Before
    public void setUp() throws Exception {
        // Every test starts from a started app, so the screens opened below find whatever the
        // start prepared.
        TestApp.start();
    }

    static String files() {
        // The list file names below are joined to this path with a leading slash.
        return RuntimeEnvironment.getApplication().getFilesDir().getPath();
    }

    /** Types the number into the latest number dialog and saves it. */
    static void saveInDialog(String number) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The title check makes sure the latest dialog is the number dialog and not one left open
        // by an earlier step.
        assertEquals("Please Enter a Number", shadowOf(dialog).getTitle().toString());
        ((EditText) shadowOf(dialog).getView()).setText(number);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets any work posted by the click finish before the caller reads the list file.
        TestApp.idle();
    }

    @Test
    public void autoAnswerScreenSavesSettingsAndWhitelistNumbers() {
        AutoAnswerAndLimitCallTime screen = TestApp.open(AutoAnswerAndLimitCallTime.class);
        // Each click toggles one setting, stored as "Yes". button4 saves the answer delay, 4 here,
        // and button3 saves the call-time limit, which an empty field stores as "0".
        screen.findViewById(R.id.checkBox1).performClick();
        screen.findViewById(R.id.checkBox3).performClick();
        screen.findViewById(R.id.switch3).performClick();
        ((EditText) screen.findViewById(R.id.editText1)).setText("4");
        screen.findViewById(R.id.button4).performClick();
        ((EditText) screen.findViewById(R.id.editText2)).setText("");
        screen.findViewById(R.id.button3).performClick();
        assertEquals("Yes", controller.getConfigValue("enablespeaker"));
        assertEquals("Yes", controller.getConfigValue("inlimitcalltimeenabled"));
        assertEquals("Yes", controller.getConfigValue("limitcalltimeenabled"));
        assertEquals("4", controller.getConfigValue("readdelaytoanswer"));
        assertEquals("0", controller.getConfigValue("limitcalltime"));

        // button1 adds 555 to the auto-answer whitelist, which the white screen lists below, and
        // button2 adds 777 to autoanswerblacklist.txt.
        screen.findViewById(R.id.button1).performClick();
        saveInDialog("555");
        screen.findViewById(R.id.button2).performClick();
        saveInDialog("777");
        assertEquals("777", new NumberListParser().parseNumberList(files() + "/autoanswerblacklist.txt").get(0).getNumber());

        // Navigation positions 1 and 2 open the white and black list screens.
        screen.onNavigationItemSelected(1, 1);
        assertEquals(AutoAnsWhiteActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.onNavigationItemSelected(2, 2);
        assertEquals(AutoAnsBlackActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        AutoAnsWhiteActivity white = TestApp.open(AutoAnsWhiteActivity.class);
        ListView list = (ListView) white.findViewById(R.id.cc_item_list);
        assertEquals(1, list.getAdapter().getCount());
        // Each row view is itself the TextView that holds the number.
        assertEquals("555", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
        list.performItemClick(null, 0, 0);
        // Tapping a row and choosing dialog item 0 removes that number, after which the whitelist
        // file parses to nothing.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(0, new NumberListParser().parseNumberList(files() + "/autoanswerwhitelist.txt").size());
    }

    @Test
    public void numberListScreensListAndRemoveTheirNumbers() throws Exception {
        // The file name is spelled as the screen reads it. Its two numbers give two rows, and
        // removing row 1 leaves only 111.
        TestApp.writeFile("blockallcallsblacklistt.txt", "111\n222\n");
        BlockBlackActivity screen = TestApp.open(BlockBlackActivity.class);
        ListView list = (ListView) screen.findViewById(R.id.cc_item_list);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ArrayList<ContactInfo> left = new NumberListParser().parseNumberList(files() + "/blockallcallsblacklistt.txt");
        assertEquals(1, left.size());
        assertEquals("111", left.get(0).getNumber());
        // With nothing written to their files, the block-white and auto-answer-black screens show
        // no rows.
        assertEquals(0, ((ListView) TestApp.open(BlockWhiteActivity.class).findViewById(R.id.cc_item_list)).getAdapter().getCount());
        assertEquals(0, ((ListView) TestApp.open(AutoAnsBlackActivity.class).findViewById(R.id.cc_item_list)).getAdapter().getCount());
    }

    @Test
    public void blockerScreenStoresSettingsAndListNumbers() {
        CallAndSMSBlocker screen = TestApp.open(CallAndSMSBlocker.class);
        // switch4 stores smsblockallin, checkBox1 stores autorespondenabled and button4 stores the
        // typed block words. button5 and button3 add numbers to the SMS blacklist and the call
        // whitelist.
        screen.findViewById(R.id.switch4).performClick();
        assertEquals("Yes", controller.getConfigValue("smsblockallin"));
        screen.findViewById(R.id.checkBox1).performClick();
        assertEquals("Yes", controller.getConfigValue("autorespondenabled"));
        ((EditText) screen.findViewById(R.id.editText2)).setText("prize");
        screen.findViewById(R.id.button4).performClick();
        assertEquals("prize", controller.getConfigValue("blockwords"));
        screen.findViewById(R.id.button5).performClick();
        saveInDialog("999");
        assertEquals("999", new NumberListParser().parseNumberList(files() + "/smsblacklist.txt").get(0).getNumber());
        screen.findViewById(R.id.button3).performClick();
        saveInDialog("888");
        assertEquals("888", new NumberListParser().parseNumberList(files() + "/blockallcallswhitelist.txt").get(0).getNumber());
        // Reopening the screen fills blockWordsText from the stored words.
        assertTrue(TestApp.open(CallAndSMSBlocker.class).blockWordsText.getText().toString().equals("prize"));
    }

    @Test
    public void plainScreensOpenAndLeaveWithBack() {
        // Each screen opens unfinished with askPinOnResume set, and back both finishes it and
        // clears the flag. The loop checks this for every screen in turn, so a screen that left
        // the flag set would fail the next check.
        Class<?>[] screens = {InformationActivity.class, NewCallRecActivity.class, ViewBlockedSmsActivity.class,
                OptionsActivity.class, RecordWhiteActivity.class, RecordBlackActivity.class, CallAndSMSScheduler.class};
        for (Class<?> type : screens) {
            // The array holds Class<?>, so an unchecked cast is needed to pass each entry to
            // TestApp.open.
            Activity screen = TestApp.open((Class<? extends Activity>) type);
            assertFalse(type.getName(), screen.isFinishing());
            assertTrue(AppSettings.askPinOnResume);
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
            assertFalse(AppSettings.askPinOnResume);
        }
        InformationActivity info = TestApp.open(InformationActivity.class);
        // Clicking the toolbar's second child finishes the information screen.
        info.toolbar.getChildAt(1).performClick();
        assertTrue(info.isFinishing());
        // EmptyActivity finishes during its own setup.
        assertTrue(Robolectric.buildActivity(EmptyActivity.class).setup().get().isFinishing());
    }

    @Test
    public void schedulerScreenSwitchesSetItsFlags() {
        CallAndSMSScheduler screen = TestApp.open(CallAndSMSScheduler.class);
        // switch1 sets profileTag only, and profileCategory stays "No" until switch2 is clicked.
        screen.findViewById(R.id.switch1).performClick();
        assertEquals("Yes", screen.profileTag);
        assertEquals("No", screen.profileCategory);
        screen.findViewById(R.id.switch2).performClick();
        assertEquals("Yes", screen.profileCategory);
    }

    @Test
    public void rowAdaptersShowTheirItems() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        ArrayList<CallEntry> calls = new ArrayList<CallEntry>();
        calls.add(new CallEntry(R.drawable.ic_launcher, "Ann", "555", "INCOMING"));
        // Both call adapters bind a CallEntry to the name, cityState and phone views and to the
        // icon. getCreatedFromResId confirms the drawable came from the given resource.
        for (android.widget.BaseAdapter adapter : new android.widget.BaseAdapter[] {
                new ContactRowAdapter(RuntimeEnvironment.getApplication(), calls), new ContactListAdapter(RuntimeEnvironment.getApplication(), calls)}) {
            android.view.View row = adapter.getView(0, null, parent);
            assertEquals("Ann", ((TextView) row.findViewById(R.id.name)).getText().toString());
            assertEquals("555", ((TextView) row.findViewById(R.id.cityState)).getText().toString());
            assertEquals("INCOMING", ((TextView) row.findViewById(R.id.phone)).getText().toString());
            assertEquals(R.drawable.ic_launcher, shadowOf(((ImageView) row.findViewById(R.id.imgIcon)).getDrawable()).getCreatedFromResId());
        }
        ArrayList<ContactEntry> sms = new ArrayList<ContactEntry>();
        sms.add(new ContactEntry("Bob", "777", "Hello"));
        // SmsRowAdapter binds a ContactEntry's name, number and message to the same three views.
        android.view.View row = new SmsRowAdapter(RuntimeEnvironment.getApplication(), sms).getView(0, null, parent);
        assertEquals("Bob", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("777", ((TextView) row.findViewById(R.id.cityState)).getText().toString());
        assertEquals("Hello", ((TextView) row.findViewById(R.id.phone)).getText().toString());
    }

    @Test
    public void providerReturnsRowUrisAndRefusesUnknownOnes() {
        ContentValues values = new ContentValues();
        values.put("readoldconfig", "Yes");
        values.put("readcontacts", "Yes");
        // An insert on rocUri answers with rocUri plus a slash and the new row's id.
        Uri row = RuntimeEnvironment.getApplication().getContentResolver().insert(DataProvider.rocUri, values);
        assertTrue(row.toString().startsWith(DataProvider.rocUri + "/"));
        try {
            RuntimeEnvironment.getApplication().getContentResolver().query(Uri.parse("content://com.zalbetor.db/other"), null, null, null, null);
            // This AssertionError is not an IllegalArgumentException, so the catch below does not
            // swallow it when the query wrongly succeeds.
            throw new AssertionError("an unknown URI was served");
        } catch (IllegalArgumentException expected) {
        }
    }
}
