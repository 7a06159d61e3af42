/*
 * Robolectric tests that start the redial loop from tab 2 and from the AutoRedial activity, then
 * play call states through the shadow TelephonyManager. Each run is checked by the intents it
 * starts, the "Call Count:" text and the enabled buttons, and afterwards by the four settings
 * setUp seeds, which a run changes and must put back. The loop runs on its own thread, so the
 * helpers poll with short sleeps, idling the main looper, and give up after a fixed time.
 */
package com.zalbetor.callmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;

/** Redial on the tab and on the AutoRedial screen, with MainActivity's call-state listener. */
@RunWith(RobolectricTestRunner.class)
public class AutoRedialTest {
    MainActivity main;
    /**
     * Direct handle on the stored settings, used to seed them and to check them after a run.
     */
    CallController settings = new CallController();

    @Before
    public void setUp() throws Exception {
        main = TestApp.start().get();
        // A fresh latch for each test, because the static one may have been counted down by an
        // earlier run.
        RedialUtils.endLatch = new CountDownLatch(1);
        // These known values are what assertSettingsRestored expects once a run has ended.
        settings.setConfigValue("enablespeaker", "No");
        settings.setConfigValue("limitcalltime", "30");
        settings.setConfigValue("limitcalltimeenabled", "No");
        settings.setConfigValue("outlimitcalltimeenabled", "No");
        // Drops intents started during startup, so nextCall sees only calls placed by the loop.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The next call the redial loop places, waited for as its thread runs. */
    static Intent nextCall() throws Exception {
        // Polls up to 200 times at 25 ms, about five seconds, before returning null.
        for (int i = 0; i < 200; i++) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) return intent;
            Thread.sleep(25);
        }
        return null;
    }

    static void callEnds() {
        // Going off hook and then idle makes the listener see a call that was answered and has
        // ended, which is what lets the loop place its next call.
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "");
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE, "");
    }

    /** Waits until the screen's count reads the text; "Call Count:0" is shown when the loop ends. */
    static void waitForCount(View screen, String text) throws Exception {
        TextView count = (TextView) screen.findViewById(R.id.mytextview);
        // Up to 400 polls of 25 ms, ten seconds, enough to cover a five-second sleep in the loop;
        // idling lets work queued on the main looper run between polls.
        for (int i = 0; i < 400 && !text.equals(count.getText().toString()); i++) {
            Thread.sleep(25);
            TestApp.idle();
        }
        assertEquals(text, count.getText().toString());
    }

    static void fill(View screen, String number, String calls) {
        ((EditText) screen.findViewById(R.id.editText4)).setText(number);
        ((EditText) screen.findViewById(R.id.editText3)).setText(calls);
        ((EditText) screen.findViewById(R.id.editText1)).setText("0");
    }

    String[] limitSettings() {
        // The key array is overwritten in place with the values, giving them in key order for
        // assertArrayEquals.
        String[] keys = {"enablespeaker", "limitcalltime", "limitcalltimeenabled", "outlimitcalltimeenabled"};
        for (int i = 0; i < keys.length; i++) keys[i] = settings.getConfigValue(keys[i]);
        return keys;
    }

    /** A Start refused for an empty number, then for an empty call count, changes no setting. */
    void refusesAnEmptyNumberAndCallCount(View screen) throws Exception {
        String[] before = limitSettings();
        // Cleared first, so the final assertFalse shows that neither refused Start set the flag.
        AppSettings.redialRunning = false;
        fill(screen, "", "2");
        screen.findViewById(R.id.button1).performClick();
        assertEquals("Please Enter Mobile Number", ShadowToast.getTextOfLatestToast());
        // With the number now given, this toast shows the call count is checked on its own.
        fill(screen, "555", "");
        screen.findViewById(R.id.button1).performClick();
        assertEquals("Please Enter Number Of Calls", ShadowToast.getTextOfLatestToast());
        // Gives a loop thread, had one started, time to dial before checking that nothing was
        // started.
        Thread.sleep(200);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        org.junit.Assert.assertArrayEquals(before, limitSettings());
        assertFalse(AppSettings.redialRunning);
    }

    void assertSettingsRestored() {
        assertEquals("No", settings.getConfigValue("enablespeaker"));
        assertEquals("30", settings.getConfigValue("limitcalltime"));
        assertEquals("No", settings.getConfigValue("limitcalltimeenabled"));
        assertEquals("No", settings.getConfigValue("outlimitcalltimeenabled"));
    }

    /** Two calls, each placed after the one before has ended, even when an earlier call has ended
     *  before the run; then all is as it was. */
    void redialsTwice(View screen, View start) throws Exception {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, "777");
        callEnds();
        fill(screen, "555", "2");
        start.performClick();
        assertEquals("tel:555", nextCall().getData().toString());
        // While the run lasts, the outgoing time limit is switched on; assertSettingsRestored
        // later shows it switched back.
        assertEquals("Yes", settings.getConfigValue("outlimitcalltimeenabled"));
        waitForCount(screen, "Call Count:1");
        assertFalse(start.isEnabled());
        // 1.5 s with no second call shows the loop waits for the first call to end rather than
        // redialing on a timer.
        Thread.sleep(1500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Ending the first call is what lets the second one be placed.
        callEnds();
        assertEquals("tel:555", nextCall().getData().toString());
        callEnds();
        // With both calls made, the count drops to 0 once the last one ends, the buttons return to
        // their idle states and no third call follows.
        waitForCount(screen, "Call Count:0");
        assertTrue(start.isEnabled());
        assertFalse(screen.findViewById(R.id.button2).isEnabled());
        assertSettingsRestored();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void tabRedialsTheGivenNumberOfTimes() throws Exception {
        View tab = TestApp.tab(main, 2);
        redialsTwice(tab, tab.findViewById(R.id.button1));
    }

    @Test
    public void screenRedialsTheGivenNumberOfTimes() throws Exception {
        Activity screen = TestApp.open(AutoRedial.class);
        // The activity's views are reached through its content root, so redialsTwice uses the same
        // ids as on the tab.
        View root = screen.findViewById(android.R.id.content);
        redialsTwice(root, root.findViewById(R.id.button1));
    }

    @Test
    public void tabNeedsANumberAndACallCount() throws Exception {
        refusesAnEmptyNumberAndCallCount(TestApp.tab(main, 2));
    }

    @Test
    public void screenNeedsANumberAndACallCount() throws Exception {
        refusesAnEmptyNumberAndCallCount(TestApp.open(AutoRedial.class).findViewById(android.R.id.content));
    }

    @Test
    public void stopOnTheTabDialsNoFurtherCall() throws Exception {
        View tab = TestApp.tab(main, 2);
        fill(tab, "555", "3");
        tab.findViewById(R.id.button1).performClick();
        assertEquals("tel:555", nextCall().getData().toString());
        waitForCount(tab, "Call Count:1");
        // Stop is pressed while a call count of 3 still has two calls left.
        tab.findViewById(R.id.button2).performClick();
        // The loop sleeps the restored five-second delay, then ends without another call.
        waitForCount(tab, "Call Count:0");
        assertTrue(tab.findViewById(R.id.button1).isEnabled());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertSettingsRestored();
    }

    @Test
    public void stopOnTheScreenDialsNoFurtherCall() throws Exception {
        View root = TestApp.open(AutoRedial.class).findViewById(android.R.id.content);
        fill(root, "555", "3");
        root.findViewById(R.id.button1).performClick();
        assertEquals("tel:555", nextCall().getData().toString());
        waitForCount(root, "Call Count:1");
        root.findViewById(R.id.button2).performClick();
        // The loop sleeps the restored five-second delay, then ends without another call.
        waitForCount(root, "Call Count:0");
        assertTrue(root.findViewById(R.id.button1).isEnabled());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertSettingsRestored();
    }
}
