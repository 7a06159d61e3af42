/*
 * Shows the numbers stored in the app's auto answer whitelist file as a list and lets a tapped
 * entry be removed through a one-item dialog. onCreate reads the file once, then gives the same
 * list to the adapter and the item listener and the file path to the dialog listener. On resume
 * the PIN screen opens unless the shared askPinOnResume flag was cleared first.
 */
package com.zalbetor.callmanager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class AutoAnsWhiteActivity extends Activity {

	CallController controller = new CallController();
	static String pendingText = "";

	@Override
	public void onBackPressed() {
		// The flag is cleared before finishing so the screen returned to does not start the PIN
		// screen on its resume.
		AppSettings.askPinOnResume = false;
		// passlock
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.allsettings);
		TextView txt = (TextView) findViewById(R.id.identifier);
		txt.setText("Auto Answer Whitelist");
		ListView list = (ListView) findViewById(R.id.cc_item_list);
		NumberListParser np = new NumberListParser();
		String path = getApplicationContext().getFilesDir().getPath()
				+ "/autoanswerwhitelist.txt";
		// One list backs both the adapter and the item listener, so the clicked position indexes
		// the same entry in each.
		ArrayList items = np.parseNumberList(path);
		ContactAdapter adap = new ContactAdapter(this, items);
		list.setAdapter(adap);
		final CharSequence[] Items = { "Remove" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Only the dialog listener receives the file path. The builder itself goes to the item
		// listener and is not shown here.
		builder.setItems(Items, new AutoAnsWhiteDialogListener(this, path));
		list.setOnItemClickListener(new AutoAnsWhiteItemListener(this, items,
				builder));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The PIN screen opens only if the flag is still set, and the flag is then re-armed so the
		// next resume asks again unless in-app navigation clears it.
		if (AppSettings.askPinOnResume) {
			startActivity(new Intent(AutoAnsWhiteActivity.this,
					PinnActivity.class));
		}
		AppSettings.askPinOnResume = true;
	}
}
