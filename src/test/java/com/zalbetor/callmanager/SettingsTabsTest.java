/*
 * Drives the settings tabs of MainActivity under Robolectric and checks two things: each control
 * writes its config key, and a later launch shows the stored values again. Tab 0 is covered by
 * clicking every switch and checkbox, saving two text fields, then starting the activity a second
 * time and reading the widgets back. Tab 1 is covered for its two numeric fields, its checkboxes
 * and the notification-access prompt. Every test reaches the UI through TestApp.start and
 * TestApp.tab, and reads stored values with TestApp.config.
 */
package com.zalbetor.callmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTabsTest {
    /**
     * BLOCKER_SWITCHES and BLOCKER_KEYS are paired by index: clicking BLOCKER_SWITCHES[i] must set
     * BLOCKER_KEYS[i], so both arrays must keep the same length and order; for example, switch3 at
     * index 0 maps to blockallcalls.
     */
    static final int[] BLOCKER_SWITCHES = {R.id.switch3, R.id.switch1, R.id.switch2, R.id.switch7, R.id.switch4, R.id.switch5, R.id.switch6};
    static final String[] BLOCKER_KEYS = {"blockallcalls", "blockalloutgoing", "blockallincoming", "blockunknown",
            "smsblockallin", "smsblockunknown", "smsblockprivate"};

    @Test
    public void blockerTabStoresEverySettingAndShowsItAgain() throws Exception {
        View tab = TestApp.tab(TestApp.start().get(), 0);
        // One click on each switch is expected to store "Yes", which assumes every switch starts
        // unchecked; the key is passed as the assertion message so a failure names the switch.
        for (int i = 0; i < BLOCKER_SWITCHES.length; i++) {
            tab.findViewById(BLOCKER_SWITCHES[i]).performClick();
            assertEquals(BLOCKER_KEYS[i], "Yes", TestApp.config(BLOCKER_KEYS[i]));
        }
        // A second click on switch3 turns blockallcalls back to "No", which is why the reread
        // below expects switch3 unchecked while indexes 1 to 6 stay checked.
        tab.findViewById(R.id.switch3).performClick();
        assertEquals("No", TestApp.config("blockallcalls"));
        tab.findViewById(R.id.checkBox1).performClick();
        tab.findViewById(R.id.checkBox2).performClick();
        assertEquals("Yes", TestApp.config("autorespondenabled"));
        assertEquals("Yes", TestApp.config("blockbywordsenabled"));
        ((EditText) tab.findViewById(R.id.editText1)).setText("Busy, call later");
        // On this tab, button1 saves editText1 and shows a "Saved" toast, and button4 saves
        // editText2; both stored texts are checked after the second save.
        tab.findViewById(R.id.button1).performClick();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        ((EditText) tab.findViewById(R.id.editText2)).setText("offer");
        tab.findViewById(R.id.button4).performClick();
        assertEquals("Busy, call later", TestApp.config("autorespondtext"));
        assertEquals("offer", TestApp.config("blockwords"));

        // A second activity is started and its tab 0 is taken, so the checks below show the
        // widgets are filled from stored config rather than kept from the first instance's views.
        View again = TestApp.tab(TestApp.start().get(), 0);
        assertEquals(false, ((CompoundButton) again.findViewById(R.id.switch3)).isChecked());
        // The loop starts at 1 because index 0 (switch3) was switched off again above.
        for (int i = 1; i < BLOCKER_SWITCHES.length; i++) {
            assertTrue(BLOCKER_KEYS[i], ((CompoundButton) again.findViewById(BLOCKER_SWITCHES[i])).isChecked());
        }
        assertTrue(((CompoundButton) again.findViewById(R.id.checkBox1)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.checkBox2)).isChecked());
        assertEquals("Busy, call later", ((EditText) again.findViewById(R.id.editText1)).getText().toString());
        assertEquals("offer", ((EditText) again.findViewById(R.id.editText2)).getText().toString());
    }

    @Test
    public void autoAnswerTabSavesDelayLimitAndBoxes() throws Exception {
        View tab = TestApp.tab(TestApp.start().get(), 1);
        EditText delay = (EditText) tab.findViewById(R.id.editText1);
        EditText limit = (EditText) tab.findViewById(R.id.editText2);
        // On this tab, button4 saves the delay field and button3 saves the limit field, each
        // writing only its own key.
        delay.setText("3");
        tab.findViewById(R.id.button4).performClick();
        limit.setText("60");
        tab.findViewById(R.id.button3).performClick();
        assertEquals("3", TestApp.config("readdelaytoanswer"));
        assertEquals("60", TestApp.config("limitcalltime"));
        // An empty field keeps the stored value and shows it again.
        delay.setText("");
        tab.findViewById(R.id.button4).performClick();
        limit.setText("");
        tab.findViewById(R.id.button3).performClick();
        assertEquals("3", TestApp.config("readdelaytoanswer"));
        assertEquals("60", TestApp.config("limitcalltime"));
        assertEquals("3", delay.getText().toString());
        assertEquals("60", limit.getText().toString());

        // Each of these four controls is expected to start off, so one click stores "Yes";
        // clicking checkBox1 again below checks the way back to "No".
        tab.findViewById(R.id.checkBox1).performClick();
        tab.findViewById(R.id.checkBox2).performClick();
        tab.findViewById(R.id.checkBox3).performClick();
        tab.findViewById(R.id.switch3).performClick();
        assertEquals("Yes", TestApp.config("enablespeaker"));
        assertEquals("Yes", TestApp.config("outlimitcalltimeenabled"));
        assertEquals("Yes", TestApp.config("inlimitcalltimeenabled"));
        assertEquals("Yes", TestApp.config("limitcalltimeenabled"));
        tab.findViewById(R.id.checkBox1).performClick();
        assertEquals("No", TestApp.config("enablespeaker"));
    }

    @Test
    public void autoAnswerWithoutNotificationAccessPrompts() throws Exception {
        View tab = TestApp.tab(TestApp.start().get(), 1);
        tab.findViewById(R.id.switch2).performClick();
        assertEquals("Yes", TestApp.config("autoanswer"));
        // A prompt is expected here because this test writes no notification-listener entry,
        // unlike the next test.
        ShadowAlertDialog prompt = org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Please Enable Notification access permission to the app", prompt.getMessage());
        // Cancel while access is still missing turns both switches off again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        // idle runs the main looper so work posted by the cancel handler finishes before the
        // config value and the switch state are read.
        TestApp.idle();
        assertEquals("No", TestApp.config("autoanswer"));
        assertEquals(false, ((CompoundButton) tab.findViewById(R.id.switch2)).isChecked());
    }

    @Test
    public void autoAnswerWithNotificationAccessDoesNotPrompt() throws Exception {
        // Writing the app's listener component into the secure setting
        // enabled_notification_listeners makes access count as granted, so switching on switch1
        // should store autoanscontacts without opening a new dialog.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "enabled_notification_listeners",
                "com.zalbetor.callmanager/com.zalbetor.callmanager.NotificationReceiverService");
        View tab = TestApp.tab(TestApp.start().get(), 1);
        tab.findViewById(R.id.switch1).performClick();
        assertEquals("Yes", TestApp.config("autoanscontacts"));
        // The latest dialog is still the first-run progress dialog.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog);
    }
}
