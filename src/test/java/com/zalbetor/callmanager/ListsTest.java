/*
 * Robolectric tests that open the black and white list screen from MainActivity's drawer, tick
 * boxes on its rows, add and delete custom entries, and then check stored contact flags and how
 * calls and SMS are treated. Tab 0 is the black list and tab 1 the white list; each row's four
 * boxes map to that list's record, block-all, SMS and auto-answer columns. Calls are played
 * through the shadow TelephonyManager and SMS through an ordered SMS_RECEIVED broadcast, and the
 * blocked-SMS screen is read at the end.
 */
package com.zalbetor.callmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbetor.db.ProviderGateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

/**
 * The black and white lists, opened from MainActivity's drawer, and how calls and SMS follow their
 * boxes. The phone's hidden hang-up of MainActivity's call listener is counted instead of made.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ListsTest.HangUps.class, instrumentedPackages = "com.zalbetor.callmanager")
public class ListsTest {
    /**
     * Replaces RedialUtils.endCall for every instance, which needs com.zalbetor.callmanager
     * instrumented; the count is static because Robolectric makes one shadow per instance.
     */
    @Implements(RedialUtils.class)
    public static class HangUps {
        static int count;
        @Implementation public void endCall() { count++; }
    }

    MainActivity main;
    BlackAndWhitelistsActivity lists;
    /**
     * Used only to read contact flags and names back.
     */
    CallController controller = new CallController();

    @Before
    public void setUp() throws Exception {
        main = TestApp.start().get();
    }

    void openLists() {
        ((ListView) main.findViewById(R.id.left_drawer)).performItemClick(null, 0, 0);
        lists = Robolectric.buildActivity(BlackAndWhitelistsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    ListView list(int tab) {
        // getItem must hand back the fragment already shown in the pager, or getView would be
        // null.
        ViewPager pager = (ViewPager) lists.findViewById(R.id.viewpager);
        return (ListView) ((BlackAndWhitelistPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.ListView01);
    }

    View row(int tab, int position) {
        ListView list = list(tab);
        // A fresh row with no recycled view, so its boxes show the stored flags at this moment and
        // clicks on them write through the row's listeners.
        return list.getAdapter().getView(position, null, list);
    }

    String flag(String column, String number) {
        // Turns hasContactFlag into "Yes" or "No" so asserts compare against the stored strings.
        return controller.hasContactFlag(column, number) ? "Yes" : "No";
    }

    @Test
    public void bothTabsListTheContactsAndTheirFlagsSetColumns() {
        ProviderGateway.updateContactField("555", "smswhitelist", "Yes");
        openLists();
        // Both contacts appear on each tab, shown as the name followed by the number in brackets.
        assertEquals(2, list(0).getAdapter().getCount());
        assertEquals("Ann[555]", ((TextView) row(0, 0).findViewById(R.id.textvieww1)).getText().toString());
        assertEquals("Bob[777]", ((TextView) row(1, 1).findViewById(R.id.textvieww1)).getText().toString());
        // Only the white tab shows 555's SMS flag, since only smswhitelist was set.
        assertTrue(((CheckBox) row(1, 0).findViewById(R.id.checkBox3)).isChecked());
        assertFalse(((CheckBox) row(0, 0).findViewById(R.id.checkBox3)).isChecked());

        String[] black = {"recordcallsblacklist", "blockallcallsblacklistt", "smsblacklist", "autoanswerblacklist"};
        String[] white = {"recordcallswhitelist", "blockallcallswhitelist", "smswhitelist", "autoanswerwhitelist"};
        int[] boxes = {R.id.checkBox1, R.id.checkBox2, R.id.checkBox3, R.id.checkBox4};
        // Each box on Bob's black row sets its own column: box 1 record, 2 block-all, 3 SMS, 4
        // auto-answer.
        for (int i = 0; i < 4; i++) {
            row(0, 1).findViewById(boxes[i]).performClick();
            assertEquals(black[i], "Yes", flag(black[i], "777"));
        }
        // Clicking a ticked box stores "No" again.
        row(1, 0).findViewById(R.id.checkBox3).performClick();
        assertEquals("No", flag("smswhitelist", "555"));
        row(1, 0).findViewById(R.id.checkBox2).performClick();
        // Ticking the white block-all box leaves the black column untouched, so the two lists are
        // stored apart.
        assertEquals("Yes", flag("blockallcallswhitelist", "555"));
        assertEquals("No", flag("blockallcallsblacklistt", "555"));
    }

    ManuallAddActivity add(int tab) {
        ((View) list(tab).getParent()).findViewById(R.id.button).performClick();
        Intent intent = shadowOf(lists).getNextStartedActivity();
        return Robolectric.buildActivity(ManuallAddActivity.class, intent).setup().get();
    }

    @Test
    public void manualAddStoresTheNumberWithTheTickedFlags() {
        openLists();
        ManuallAddActivity screen = add(0);
        assertEquals("black", screen.getIntent().getStringExtra("type"));
        // Saving with an empty number shows a toast and keeps the screen open.
        screen.findViewById(R.id.button1).performClick();
        assertEquals("Pls Enter a number", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        ((EditText) screen.findViewById(R.id.editText1)).setText("123");
        ((EditText) screen.findViewById(R.id.editText2)).setText("Zed");
        // Boxes 1 and 3 on the black form set the record and SMS black columns; the other columns
        // stay "No".
        screen.findViewById(R.id.checkBox1).performClick();
        screen.findViewById(R.id.checkBox3).performClick();
        screen.findViewById(R.id.button1).performClick();
        assertTrue(screen.isFinishing());
        assertEquals("Zed", controller.getContactName("123"));
        assertEquals("Yes", flag("recordcallsblacklist", "123"));
        assertEquals("Yes", flag("smsblacklist", "123"));
        assertEquals("No", flag("blockallcallsblacklistt", "123"));
        assertEquals("No", flag("smswhitelist", "123"));

        // No name is given here; only the two ticked white columns are checked.
        ManuallAddActivity white = add(1);
        ((EditText) white.findViewById(R.id.editText1)).setText("456");
        white.findViewById(R.id.checkBox2).performClick();
        white.findViewById(R.id.checkBox4).performClick();
        white.findViewById(R.id.button1).performClick();
        assertEquals("Yes", flag("blockallcallswhitelist", "456"));
        assertEquals("Yes", flag("autoanswerwhitelist", "456"));
        assertEquals("No", flag("recordcallswhitelist", "456"));
    }

    @Test
    public void customEntriesCanBeDeletedAndTheOtherTabReloads() {
        // An entry with the id custom_id; the white tab then shows 3 rows.
        ProviderGateway.insertContact("custom_id", "Zed", "123", "No", "No", "No", "No", "No", "No", "No", "No", "No", "No", "No");
        openLists();
        assertEquals(3, list(1).getAdapter().getCount());
        // Imported contacts offer no delete.
        list(0).performItemClick(null, 0, 0);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog);
        // Position 2 is the custom entry, which does offer the Delete? dialog.
        list(0).performItemClick(null, 2, 2);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete?", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the deletion and the reloads finish before the counts are read.
        TestApp.idle();
        // An empty name is what getContactName gives for a number with no entry.
        assertEquals("", controller.getContactName("123"));
        assertEquals(2, list(0).getAdapter().getCount());
        // The other tab reloaded too, back to 2 rows.
        assertEquals(2, list(1).getAdapter().getCount());

        ProviderGateway.insertContact("custom_id", "Zed", "123", "No", "No", "No", "No", "No", "No", "No", "No", "No", "No", "No");
        // The same deletion started from the white tab also reloads the black tab.
        list(1).performItemClick(null, 2, 2);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        assertEquals(2, list(0).getAdapter().getCount());
    }

    static void call(int state, String number) {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setCallState(state, number);
    }

    /** Dials on the phone: the system's NEW_OUTGOING_CALL broadcast, then the call goes off hook. */
    static void dial(String number) {
        // Ordered, as the system sends it, and delivered by idling before the call goes off hook;
        // the off-hook state carries no number, so the number can only come from this broadcast.
        RuntimeEnvironment.getApplication().sendOrderedBroadcast(
                new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number), null);
        TestApp.idle();
        call(TelephonyManager.CALL_STATE_OFFHOOK, "");
    }

    @Test
    public void callsDialedOnThePhoneAreJudgedByTheirNumber() {
        // switch1 on tab 0 turns on blocking that this test then sees spare 555, whose black
        // block-all box is ticked next.
        TestApp.tab(main, 0).findViewById(R.id.switch1).performClick();
        openLists();
        row(0, 0).findViewById(R.id.checkBox2).performClick();
        // Reset after setup, so only hang-ups from these dials are counted.
        HangUps.count = 0;
        dial("555");
        assertEquals(0, HangUps.count);
        call(TelephonyManager.CALL_STATE_IDLE, "");
        dial("777");
        // 777 has no exception box ticked, so its dialled call is hung up.
        assertEquals(1, HangUps.count);
        call(TelephonyManager.CALL_STATE_IDLE, "");
    }

    @Test
    public void onlyCallsWithTheRecordBoxTickedAreRecordedUnderTheirOwnDirectionAndNumber() {
        controller.setConfigValue("limitcalltimeenabled", "Yes");
        controller.setConfigValue("inlimitcalltimeenabled", "Yes");
        // 30 s is far beyond this test's run, so the limit never fires during it.
        controller.setConfigValue("limitcalltime", "30");
        openLists();
        // Only 777's white record box is ticked, so the dialled 555 gets no recorder.
        row(1, 1).findViewById(R.id.checkBox1).performClick();
        dial("555");
        assertNull(CallController.recorder);
        call(TelephonyManager.CALL_STATE_IDLE, "");
        call(TelephonyManager.CALL_STATE_RINGING, "777");
        call(TelephonyManager.CALL_STATE_OFFHOOK, "777");
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(CallController.recorder).getState());
        // The path names the direction and the number, followed by an underscore.
        assertTrue(shadowOf(CallController.recorder).getOutputPath().contains("/INCOMING_777_"));
        call(TelephonyManager.CALL_STATE_IDLE, "");
        // Once idle, the recorder is cleared back to null.
        assertNull(CallController.recorder);
    }

    @Test
    public void aSecondStartAddsNoSecondCallListener() throws Exception {
        // switch3 on tab 0 turns on a setting that refuses 777's ringing call below.
        TestApp.tab(main, 0).findViewById(R.id.switch3).performClick();
        controller.setConfigValue("autorespondenabled", "Yes");
        controller.setConfigValue("autorespondtext", "Busy");
        // A second start; had it added a second listener, the single ring below would be hung up
        // twice.
        TestApp.start();
        HangUps.count = 0;
        call(TelephonyManager.CALL_STATE_RINGING, "777");
        // Exactly one hang-up and one reply show that only one listener is active.
        assertEquals(1, HangUps.count);
        assertEquals("777", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
        call(TelephonyManager.CALL_STATE_IDLE, "");
    }

    /** The system's SMS_RECEIVED broadcast of one SMS-DELIVER PDU (numeric sender, UCS-2 text);
     *  true when the app aborted it. */
    static boolean receiveSms(String from, String text) throws Exception {
        java.io.ByteArrayOutputStream pdu = new java.io.ByteArrayOutputStream();
        // The sender's length is written as its digit count, not its byte count.
        pdu.write(new byte[] {0, 4, (byte) from.length(), (byte) 0x81});
        // Digits are packed two per byte, the second digit first, with an F filling an odd count:
        // "555" becomes "555F" and then the bytes 0x55 and 0xF5.
        String digits = from.length() % 2 == 1 ? from + "F" : from;
        for (int i = 0; i < digits.length(); i += 2)
            pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        // UTF-16BE gives two bytes per character here, so "Hello" is 10 bytes, the length written
        // just before the body.
        byte[] body = text.getBytes("UTF-16BE");
        pdu.write(new byte[] {0, 8, 0x62, 0x21, 0x61, 0, 0, 0, 0, (byte) body.length});
        pdu.write(body);
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new Object[] {pdu.toByteArray()});
        // An array so the anonymous receiver can set it; that final receiver runs only if no app
        // receiver aborts the broadcast.
        final boolean[] passed = {false};
        RuntimeEnvironment.getApplication().sendOrderedBroadcast(intent, null, new android.content.BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent received) { passed[0] = true; }
        }, null, 0, null, null);
        TestApp.idle();
        // True means the final receiver never ran, so the app aborted the SMS.
        return !passed[0];
    }

    @Test
    public void smsAreBlockedByTheBlockerSettingsAndTheListsSmsBoxes() throws Exception {
        View blocker = TestApp.tab(main, 0);
        // With switch4 on and the SMS boxes ticked next, 555 passes and the unknown 999 is
        // blocked.
        blocker.findViewById(R.id.switch4).performClick();
        openLists();
        row(0, 0).findViewById(R.id.checkBox3).performClick();
        row(1, 1).findViewById(R.id.checkBox3).performClick();
        assertFalse(receiveSms("555", "Hello"));
        assertTrue(receiveSms("999", "Hi there"));

        // switch4 is turned off again, then word blocking is turned on and a comma-separated list
        // is saved with button4.
        blocker.findViewById(R.id.switch4).performClick();
        blocker.findViewById(R.id.checkBox2).performClick();
        ((EditText) blocker.findViewById(R.id.editText2)).setText("offer, prize");
        blocker.findViewById(R.id.button4).performClick();
        // Matching ignores case here: "prize" blocks "A PRIZE for you".
        assertTrue(receiveSms("999", "A PRIZE for you"));
        assertFalse(receiveSms("999", "See you"));
        // 777's white SMS box blocks it even though no word matches.
        assertTrue(receiveSms("777", "Hey"));
        // switch5 then blocks the unknown 999 while the contact 555 still passes.
        blocker.findViewById(R.id.switch5).performClick();
        assertTrue(receiveSms("999", "Unknown"));
        assertFalse(receiveSms("555", "Known"));

        ((ListView) main.findViewById(R.id.left_drawer)).performItemClick(null, 2, 2);
        ViewBlockedSmsActivity screen = Robolectric.buildActivity(ViewBlockedSmsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.cc_item_list);
        // Four SMS were blocked, "Hi there", "A PRIZE for you", "Hey" and "Unknown", and they are
        // listed newest first, so "Unknown" is at 0 and "Hi there" at 3.
        assertEquals(4, list.getAdapter().getCount());
        View bob = list.getAdapter().getView(1, null, list);
        // A known sender shows its contact name, with the number and the text in the other two
        // views.
        assertEquals("Bob", ((TextView) bob.findViewById(R.id.name)).getText().toString());
        assertEquals("777", ((TextView) bob.findViewById(R.id.cityState)).getText().toString());
        assertEquals("Hey", ((TextView) bob.findViewById(R.id.phone)).getText().toString());
        assertEquals("Unknown", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.phone)).getText().toString());
        assertEquals("Hi there", ((TextView) list.getAdapter().getView(3, null, list).findViewById(R.id.phone)).getText().toString());
    }
}
