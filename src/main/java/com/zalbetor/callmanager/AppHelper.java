/*
 * Runs the first-run work against the contacts table through ProviderGateway. importContacts reads
 * every phone number from the system contacts provider and inserts one row for each.
 * applyListsToDatabase then reads each list file named in LIST_COLUMNS from the files dir and
 * marks the matching column for the numbers it lists. Both methods read CallController.appContext,
 * so it must already be set.
 */
package com.zalbetor.callmanager;

import android.database.Cursor;
import android.provider.ContactsContract;

import com.zalbetor.db.ProviderGateway;

/**
 * First-run work: copies the phone's contacts into the contacts table and applies the number-list
 * files to it.
 */
public class AppHelper {
	/**
	 * Each name is both a contacts column and the base name of a list file "<name>.txt" in the
	 * app's files dir; applyListsToDatabase walks them in this order.
	 */
	static final String[] LIST_COLUMNS = { "autoanswerblacklist", "autoanswerwhitelist", "blockallcallsblacklistt",
			"blockallcallswhitelist", "smsblacklist", "smswhitelist" };

	/** Every phone number of the phone's contacts becomes a row with all flags "No". */
	public void importContacts() {
		try {
			Cursor phones = CallController.appContext.getContentResolver().query(
					ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
					new String[] { ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
							ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
							ContactsContract.CommonDataKinds.Phone.NUMBER }, null, null, null);
			// Columns come back in projection order: index 0 is the contact id, 1 the display name
			// and 2 the number. A contact with two numbers gives two rows here, so it gets two
			// table rows.
			while (phones.moveToNext()) {
				ProviderGateway.insertContact(phones.getString(0), phones.getString(1), phones.getString(2), "No", "No",
						"No", "No", "No", "No", "No", "No", "No", "No", "No");
			}
			phones.close();
		} catch (Exception e) {
			// A failure anywhere stops the loop and only prints the trace; rows already inserted
			// stay.
			e.printStackTrace();
		}
	}

	/** Sets the column named after each list file to "Yes" for every number listed in it. */
	public void applyListsToDatabase() {
		NumberListParser parser = new NumberListParser();
		for (String column : LIST_COLUMNS) {
			// Example: for the column "smsblacklist" the file read is <filesDir>/smsblacklist.txt.
			for (ContactInfo info : parser.parseNumberList(
					CallController.appContext.getFilesDir().getPath() + "/" + column + ".txt")) {
				ProviderGateway.updateContactField(info.getNumber(), column, "Yes");
			}
		}
	}
}
