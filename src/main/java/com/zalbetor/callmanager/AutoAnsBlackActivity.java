/*
 * Shows the numbers stored in the app's auto answer blacklist file as a list and lets a tapped
 * entry be removed through a one-item dialog. onCreate reads the file once, then hands the same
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

public class AutoAnsBlackActivity extends Activity {

	CallController controller = new CallController();
	static String pendingText = "";

	@Override
	public void onBackPressed() {
		// The flag is cleared before finishing so the screen underneath does not start the PIN
		// screen when it resumes.
		AppSettings.askPinOnResume = false;
		// passlock
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.allsettings);
		TextView txt = (TextView) findViewById(R.id.identifier);
		txt.setText("Auto Answer Blacklist");
		ListView list = (ListView) findViewById(R.id.cc_item_list);
		NumberListParser np = new NumberListParser();
		String path = getApplicationContext().getFilesDir().getPath()
				+ "/autoanswerblacklist.txt";
		// The adapter and the item listener share this one list, so a clicked row position points
		// at the same entry in both.
		ArrayList items = np.parseNumberList(path);
		ContactAdapter adap = new ContactAdapter(this, items);
		list.setAdapter(adap);
		final CharSequence[] Items = { "Remove" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The builder is built once here with the file path and handed to the item listener
		// instead of being shown now.
		builder.setItems(Items, new AutoAnsBlackDialogListener(this, path));
		list.setOnItemClickListener(new AutoAnsBlackItemListener(this, items,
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
		// The PIN screen opens only if the flag is still set. The flag is then set again so the
		// next resume asks unless something clears it first.
		if (AppSettings.askPinOnResume) {
			startActivity(new Intent(AutoAnsBlackActivity.this,
					PinnActivity.class));
		}
		AppSettings.askPinOnResume = true;
	}
}
