/*
 * Scans the app's private files for names of three underscore-separated parts ending in .3gp,
 * orders them by the numeric time part, and builds one list row per file. It fills the recordings
 * list and the row list in the same order, so a tapped row's position finds its file.
 * RecordingClickListener plays that file through the player field.
 */
package com.zalbetor.callmanager;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.TreeMap;

/**
 * The call recordings screen, drawer row 1: the files CallController.startRecording writes, named
 * DIRECTION_number_time.3gp, newest first; a tap plays one.
 */
public class NewCallRecActivity extends PinGuardedActivity {
	CallController controller = new CallController();
	ArrayList<File> recordings = new ArrayList<File>();
	MediaPlayer player;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.allsettings);
		((TextView) findViewById(R.id.identifier)).setText("Call Recordings");
		// A reverse-ordered map keyed by the time part gives newest first, and two files with the
		// same time keep only the one listed last.
		TreeMap<Long, File> byTime = new TreeMap<Long, File>(Collections.reverseOrder());
		for (File file : getFilesDir().listFiles()) {
			// For example, OUT_123_456.3gp splits into OUT, 123 and 456.3gp and is keyed 456; a
			// number that holds an underscore gives more than three parts and is skipped.
			String[] parts = file.getName().split("_");
			if (parts.length == 3 && parts[2].endsWith(".3gp"))
				byTime.put(Long.parseLong(parts[2].replace(".3gp", "")), file);
		}
		ArrayList<CallEntry> rows = new ArrayList<CallEntry>();
		for (File file : byTime.values()) {
			String[] parts = file.getName().split("_");
			// Added in the same order as rows, so list position N is recordings index N.
			recordings.add(file);
			rows.add(new CallEntry(R.drawable.hdpiactivity, controller.getContactName(parts[1]), parts[1], parts[0]));
		}
		ListView list = (ListView) findViewById(R.id.cc_item_list);
		list.setAdapter(new ContactRowAdapter(this, rows));
		list.setOnItemClickListener(new RecordingClickListener(this));
	}
}
