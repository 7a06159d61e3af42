/*
 * Keeps one player on the activity and replaces it on each tap; any failure is only printed.
 */
package com.zalbetor.callmanager;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.AdapterView;

/**
 * Plays the tapped recording, stopping the one playing before.
 */
class RecordingClickListener implements AdapterView.OnItemClickListener {
	final NewCallRecActivity activity;

	RecordingClickListener(NewCallRecActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			// Releasing the old player first keeps only one recording playing at a time.
			if (activity.player != null)
				activity.player.release();
			activity.player = new MediaPlayer();
			activity.player.setDataSource(activity.recordings.get(position).getPath());
			// prepare runs synchronously on the calling thread until the file is ready.
			activity.player.prepare();
			activity.player.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
