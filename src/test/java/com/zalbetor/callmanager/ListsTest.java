package com.zalbetor.callmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowToast;

/** The black and white lists, opened from MainActivity's drawer. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    MainActivity main;
    BlackAndWhitelistsActivity lists;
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
        ViewPager pager = (ViewPager) lists.findViewById(R.id.viewpager);
        return (ListView) ((BlackAndWhitelistPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.ListView01);
    }

    View row(int tab, int position) {
        ListView list = list(tab);
        return list.getAdapter().getView(position, null, list);
    }

    String flag(String column, String number) {
        return controller.hasContactFlag(column, number) ? "Yes" : "No";
    }

    @Test
    public void bothTabsListTheContactsAndTheirFlagsSetColumns() {
        ProviderGateway.updateContactField("555", "smswhitelist", "Yes");
        openLists();
        assertEquals(2, list(0).getAdapter().getCount());
        assertEquals("Ann[555]", ((TextView) row(0, 0).findViewById(R.id.textvieww1)).getText().toString());
        assertEquals("Bob[777]", ((TextView) row(1, 1).findViewById(R.id.textvieww1)).getText().toString());
        assertTrue(((CheckBox) row(1, 0).findViewById(R.id.checkBox3)).isChecked());
        assertFalse(((CheckBox) row(0, 0).findViewById(R.id.checkBox3)).isChecked());

        String[] black = {"recordcallsblacklist", "blockallcallsblacklistt", "smsblacklist", "autoanswerblacklist"};
        String[] white = {"recordcallswhitelist", "blockallcallswhitelist", "smswhitelist", "autoanswerwhitelist"};
        int[] boxes = {R.id.checkBox1, R.id.checkBox2, R.id.checkBox3, R.id.checkBox4};
        for (int i = 0; i < 4; i++) {
            row(0, 1).findViewById(boxes[i]).performClick();
            assertEquals(black[i], "Yes", flag(black[i], "777"));
        }
        row(1, 0).findViewById(R.id.checkBox3).performClick();
        assertEquals("No", flag("smswhitelist", "555"));
        row(1, 0).findViewById(R.id.checkBox2).performClick();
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
        screen.findViewById(R.id.button1).performClick();
        assertEquals("Pls Enter a number", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        ((EditText) screen.findViewById(R.id.editText1)).setText("123");
        ((EditText) screen.findViewById(R.id.editText2)).setText("Zed");
        screen.findViewById(R.id.checkBox1).performClick();
        screen.findViewById(R.id.checkBox3).performClick();
        screen.findViewById(R.id.button1).performClick();
        assertTrue(screen.isFinishing());
        assertEquals("Zed", controller.getContactName("123"));
        assertEquals("Yes", flag("recordcallsblacklist", "123"));
        assertEquals("Yes", flag("smsblacklist", "123"));
        assertEquals("No", flag("blockallcallsblacklistt", "123"));
        assertEquals("No", flag("smswhitelist", "123"));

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
        ProviderGateway.insertContact("custom_id", "Zed", "123", "No", "No", "No", "No", "No", "No", "No", "No", "No", "No", "No");
        openLists();
        assertEquals(3, list(1).getAdapter().getCount());
        // Imported contacts offer no delete.
        list(0).performItemClick(null, 0, 0);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog);
        list(0).performItemClick(null, 2, 2);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete?", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        assertEquals("", controller.getContactName("123"));
        assertEquals(2, list(0).getAdapter().getCount());
        assertEquals(2, list(1).getAdapter().getCount());

        ProviderGateway.insertContact("custom_id", "Zed", "123", "No", "No", "No", "No", "No", "No", "No", "No", "No", "No", "No");
        list(1).performItemClick(null, 2, 2);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        assertEquals(2, list(0).getAdapter().getCount());
    }
}
