/*
 * Shows the numbers stored in the block-calls whitelist file in app storage and lets a tapped
 * entry be removed through a one-item dialog. onCreate parses the file once, passes the same list
 * to the adapter and the item listener, and gives the file path to the confirm listener. The PIN
 * screen opens on resume unless the shared askPinOnResume flag was cleared beforehand.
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

public class BlockWhiteActivity extends Activity {

	CallController controller = new CallController();
	static String pendingText = "";

	@Override
	public void onBackPressed() {
		// The flag is cleared so the screen returned to does not open the PIN screen on its
		// resume.
		AppSettings.askPinOnResume = false;

		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.allsettings);
		TextView txt = (TextView) findViewById(R.id.identifier);
		txt.setText("Block calls Whitelist");
		ListView list = (ListView) findViewById(R.id.cc_item_list);
		NumberListParser np = new NumberListParser();
		String path = getApplicationContext().getFilesDir().getPath()
				+ "/blockallcallswhitelist.txt";
		// One parsed list backs both the adapter and the item listener, so a clicked position
		// indexes the same entry.
		ArrayList items = np.parseNumberList(path);
		ContactAdapter adap = new ContactAdapter(this, items);
		list.setAdapter(adap);
		final CharSequence[] Items = { "Remove" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Only the confirm listener receives the file path. The builder itself goes to the item
		// listener and is not shown here.
		builder.setItems(Items, new BlockWhiteConfirmListener(this, path));
		list.setOnItemClickListener(new BlockWhiteItemClickListener(this, items,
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
		// The PIN screen opens only while the flag is set, and the flag is re-armed right after
		// for the next resume.
		if (AppSettings.askPinOnResume) {
			startActivity(new Intent(BlockWhiteActivity.this, PinnActivity.class));
		}
		AppSettings.askPinOnResume = true;
	}
}
