/*
 * Exercises the scheduler tab, tab 3 of the started MainActivity. The tests cover its form checks,
 * profiles stored through CallController, the alarm a profile arms and what that alarm does when
 * fired, the daily alarm that arms the profiles due today, and the profile viewer. setUp computes
 * later, one minute ahead with milliseconds zeroed. fillGoodProfile types that time, so the armed
 * trigger can be compared exactly. save clicks button1 and returns the latest toast, which is how
 * every outcome is read.
 */
package com.zalbetor.callmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SchedulerTest {
    View tab;
    Calendar later;

    @Before
    public void setUp() throws Exception {
        tab = TestApp.tab(TestApp.start().get(), 3);
        later = Calendar.getInstance();
        later.add(Calendar.SECOND, 60);
        // The form takes whole seconds, so zeroing milliseconds lets the armed trigger equal
        // later.getTimeInMillis exactly.
        later.set(Calendar.MILLISECOND, 0);
    }

    void type(int field, String text) {
        ((EditText) tab.findViewById(field)).setText(text);
    }

    String save() {
        tab.findViewById(R.id.button1).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** A profile that calls and texts 555 every day, a minute from now. */
    void fillGoodProfile(String name) {
        type(R.id.editText1, name);
        type(R.id.editText2, "555");
        type(R.id.editText9, "Wake up");
        // Parts are not zero-padded, for example 9:5:7, and the test relies on the form accepting
        // that.
        type(R.id.editText3, later.get(Calendar.HOUR_OF_DAY) + ":" + later.get(Calendar.MINUTE) + ":" + later.get(Calendar.SECOND));
        // checkBox1 picks the every-day schedule, whose time is editText3. switch1 and switch2
        // turn on both actions, so the alarm both calls and texts.
        tab.findViewById(R.id.checkBox1).performClick();
        tab.findViewById(R.id.switch3).performClick();
        tab.findViewById(R.id.switch1).performClick();
        tab.findViewById(R.id.switch2).performClick();
    }

    @Test
    public void invalidFormsSayWhyAndStoreNothing() {
        // Checks run in order: name, then number, then the day or time of each ticked schedule
        // kind. Each kind is tested alone by unticking the previous one. Hour 25, weekday 8, month
        // day 32 and 31/02/2024 are each refused, and nothing is stored.
        assertEquals("Please Enter a Profile Name", save());
        type(R.id.editText1, "Morning");
        assertEquals("Please Enter a Mobile Number", save());
        type(R.id.editText2, "555");
        tab.findViewById(R.id.checkBox1).performClick();
        type(R.id.editText3, "25:00:00");
        assertEquals("Please Enter Valid time of the day in EveryDay", save());
        tab.findViewById(R.id.checkBox1).performClick();
        tab.findViewById(R.id.checkBox2).performClick();
        type(R.id.editText4, "8");
        type(R.id.editText5, "10:00:00");
        assertEquals("Please Enter Valid Week Day", save());
        tab.findViewById(R.id.checkBox2).performClick();
        tab.findViewById(R.id.checkBox3).performClick();
        type(R.id.editText6, "32");
        type(R.id.editText7, "10:00:00");
        assertEquals("Please Enter Valid day of the month", save());
        tab.findViewById(R.id.checkBox3).performClick();
        tab.findViewById(R.id.checkBox4).performClick();
        type(R.id.editText8, "31/02/2024");
        type(R.id.editText10, "10:00:00");
        assertEquals("Please Enter Valid custom day or time", save());
        assertEquals(0, new CallController().readProfiles().size());
    }

    @Test
    public void goodProfileIsStoredArmedAndFiresTheCallAndSms() throws Exception {
        fillGoodProfile("Morning");
        assertEquals("Successfully added", save());
        assertEquals("Morning", new CallController().readProfiles().get(0).getEditText1Value());
        // A successful save resets the form's checkboxes and switches.
        assertFalse(((CompoundButton) tab.findViewById(R.id.checkBox1)).isChecked());
        assertFalse(((CompoundButton) tab.findViewById(R.id.switch3)).isChecked());

        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(later.getTimeInMillis(), alarm.getTriggerAtMs());

        // The same name again is refused, and the profile count stays 1.
        fillGoodProfile("Morning");
        assertEquals("Profile already exists", save());
        assertEquals(1, new CallController().readProfiles().size());

        // Clearing first means the next started activity can only come from the fired alarm.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Firing the alarm's PendingIntent dials tel:555 and sends the profile's message.
        alarm.operation.send();
        TestApp.idle();
        assertEquals("tel:555", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString());
        assertEquals("Wake up", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
    }

    /** Stores a profile as the tab does, with the days and times of its four kinds. */
    static void store(String name, String enable, String second, String third, String[] kinds, String id) {
        // Slots: 0 name, 1 number 555, 2 enable, 3 and 4 the two action flags, 5 the message.
        // Slots 6 to 16 hold eleven kind fields: every-day flag and time; weekly flag, day and
        // time; monthly flag, day and time; custom flag, date and time. Slot 17 holds the id, so
        // kinds must have exactly eleven entries.
        String[] values = new String[18];
        String[] fixed = {name, "555", enable, second, third, "Hi"};
        System.arraycopy(fixed, 0, values, 0, 6);
        System.arraycopy(kinds, 0, values, 6, 11);
        values[17] = id;
        new CallController().addProfile(RuntimeEnvironment.getApplication().getFilesDir().getPath(), "/callandsmsscheduler.txt", values);
    }

    @Test
    public void theDailyAlarmArmsTheProfilesDueToday() throws Exception {
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm daily = shadowOf(alarms).getNextScheduledAlarm();
        // The daily alarm is already armed by the start, repeating once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, daily.getIntervalMs());
        Calendar now = Calendar.getInstance();
        String today = new java.text.SimpleDateFormat("dd/MM/yyyy").format(now.getTime());
        // The %7+1 step always gives a different weekday: Saturday 7 becomes 1 and Tuesday 3
        // becomes 4. %28+1 always gives a different date no later than the 28th, which every month
        // has: the 28th becomes 1 and the 31st becomes 4.
        String dayOfWeek = "" + now.get(Calendar.DAY_OF_WEEK), otherDay = "" + (now.get(Calendar.DAY_OF_WEEK) % 7 + 1);
        String otherDate = "" + (now.get(Calendar.DAY_OF_MONTH) % 28 + 1);
        // 23:59:59 keeps today's fire time still ahead for any run before that second.
        String t = "23:59:59";
        // Daily, Weekly and Custom fall on today, while OtherWeekDay and OtherMonthDay do not, so
        // three alarms are expected below.
        store("Daily", "Yes", "Yes", "No", new String[] {"Yes", t, "No", "", "", "No", "", "", "No", "", ""}, "a");
        store("Weekly", "Yes", "No", "Yes", new String[] {"No", "", "Yes", dayOfWeek, t, "No", "", "", "No", "", ""}, "b");
        store("Custom", "Yes", "No", "Yes", new String[] {"No", "", "No", "", "", "No", "", "", "Yes", today, t}, "c");
        store("OtherWeekDay", "Yes", "Yes", "Yes", new String[] {"No", "", "Yes", otherDay, t, "No", "", "", "No", "", ""}, "d");
        store("OtherMonthDay", "Yes", "Yes", "Yes", new String[] {"No", "", "No", "", "", "Yes", otherDate, t, "No", "", ""}, "e");

        daily.operation.send();
        TestApp.idle();
        java.util.List<ShadowAlarmManager.ScheduledAlarm> armed = shadowOf(alarms).getScheduledAlarms();
        assertEquals(3, armed.size());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        for (ShadowAlarmManager.ScheduledAlarm alarm : armed) {
            // Both records are cleared per alarm so each firing is judged alone. Daily, with slot
            // 3 Yes and slot 4 No, must only call, and the others, with slot 3 No and slot 4 Yes,
            // must only text.
            shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
            alarm.operation.send();
            TestApp.idle();
            Intent placed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            boolean sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams() != null;
            // The profile name rides in the alarm intent's profilename extra, and the assert
            // messages use it to tell which profile failed.
            String name = shadowOf(alarm.operation).getSavedIntent().getStringExtra("profilename");
            assertEquals(name, name.equals("Daily"), placed != null);
            assertEquals(name, !name.equals("Daily"), sms);
        }
    }

    @Test
    public void storedProfileOpensInTheProfileScreen() {
        fillGoodProfile("Morning");
        save();
        CallSchedulerprofilesActivity profiles = TestApp.open(CallSchedulerprofilesActivity.class);
        ListView list = (ListView) profiles.findViewById(R.id.cc_item_list);
        assertEquals(1, list.getAdapter().getCount());
        // Tapping the stored row opens showProfileActivity, filled from the profile with the name
        // field locked.
        list.performItemClick(null, 0, 0);
        Intent intent = shadowOf(profiles).getNextStartedActivity();
        showProfileActivity screen = Robolectric.buildActivity(showProfileActivity.class, intent).setup().get();
        EditText name = (EditText) screen.findViewById(R.id.editText1);
        assertEquals("Morning", name.getText().toString());
        assertFalse(name.isEnabled());
        assertEquals("Wake up", ((EditText) screen.findViewById(R.id.editText9)).getText().toString());
        assertTrue(((CompoundButton) screen.findViewById(R.id.checkBox1)).isChecked());
        assertTrue(((CompoundButton) screen.findViewById(R.id.switch3)).isChecked());
        assertFalse(((CompoundButton) screen.findViewById(R.id.checkBox2)).isChecked());
    }
}
