/*
 * Reads blockedsms.txt line by line, parses each line as the JSON object SmsBlockReceiver wrote,
 * and turns it into a name, number and text row.
 */
package com.zalbetor.callmanager;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The blocked SMS screen, drawer row 2: the SMS that SmsBlockReceiver kept, newest first.
 */
public class ViewBlockedSmsActivity extends PinGuardedActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.allsettings);
		((TextView) findViewById(R.id.identifier)).setText("Blocked SMS");
		ArrayList<ContactEntry> rows = new ArrayList<ContactEntry>();
		for (String line : CallController.readLines(getFilesDir().getPath() + SmsBlockReceiver.BLOCKED_FILE)) {
			// A line that is not valid JSON or lacks one of the three keys is printed and skipped,
			// and the other rows are still shown.
			try {
				JSONObject sms = new JSONObject(line);
				// Inserting at index 0 reverses the file order; since the receiver appends, the
				// newest SMS comes first.
				rows.add(0, new ContactEntry(sms.getString("name"), sms.getString("number"), sms.getString("text")));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		((ListView) findViewById(R.id.cc_item_list)).setAdapter(new SmsRowAdapter(this, rows));
	}
}
