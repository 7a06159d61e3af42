/*
 * Gathers the helpers every screen shares: string settings in the default SharedPreferences, and
 * plain-text list files holding one trimmed entry per line. It also looks up the contacts table
 * through ProviderGateway and provides phone services for calls, SMS and recording. Instances
 * carry no state of their own, so screens create them freely. The shared state is static:
 * appContext, which every method needs and so must be set first; the single MediaRecorder that
 * lives between startRecording and stopRecording; and the single SMS result receiver. Scheduler
 * profiles are stored one JSON object per line and read back through readProfiles.
 */
package com.zalbetor.callmanager;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.media.MediaRecorder;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;

import com.zalbetor.db.ProviderGateway;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Settings, number-list files, contact flags and phone services used by every screen.
 */
public class CallController {
	/** Set by MainActivity before anything else runs. */
	public static Context appContext;
	/** Number of the phone's contacts, kept by ContactsObserver. */
	static int callCounter;
	static MediaRecorder recorder;
	static CallResultReceiver resultReceiver;
	/**
	 * Keys of a profile in order. addProfile pairs its values with these keys by position, so
	 * callers must pass at least 18 values in this order. With fewer, the index error is caught
	 * before the file is opened and false is returned.
	 */
	static final String[] PROFILE_KEYS = { "profilename", "number", "enable", "second", "third", "message",
			"everyday", "everydaytime", "weekly", "weekday", "weeklytime", "monthly", "dayofmonth",
			"monthlytime", "custom", "customdate", "customtime", "uniqueid" };

	/** The stored value, or "" for a key never set. */
	public String getConfigValue(String key) {
		return PreferenceManager.getDefaultSharedPreferences(appContext).getString(key, "");
	}

	public void setConfigValue(String key, String value) {
		// commit writes synchronously, so the value is stored before the method returns.
		PreferenceManager.getDefaultSharedPreferences(appContext).edit().putString(key, value).commit();
	}

	public void ensureFile(String dir, String name) {
		try {
			// dir and name are joined as given, so dir must end with a separator. An existing file
			// is left untouched.
			new File(dir + name).createNewFile();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns trimmed, non-blank lines. A missing or unreadable file gives an empty list, or the
	 * lines read before the failure.
	 */
	static ArrayList<String> readLines(String path) {
		ArrayList<String> lines = new ArrayList<String>();
		try {
			BufferedReader reader = new BufferedReader(new FileReader(path));
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.trim().length() > 0)
					lines.add(line.trim());
			}
			reader.close();
		} catch (Exception e) {
		}
		return lines;
	}

	/** Adds the number to the list file, one number a line, or removes every line holding it. */
	public void updateNumberList(String path, String number, boolean add) {
		try {
			// The file is rewritten whole from the trimmed lines, so blank lines and surrounding
			// spaces disappear even on add. Example: lines "111", "222", "111" with a remove of
			// "111" leave only "222". add appends even when the number is already present, so
			// duplicates can build up.
			ArrayList<String> lines = readLines(path);
			if (add)
				lines.add(number);
			else
				while (lines.remove(number)) {
				}
			FileWriter writer = new FileWriter(path);
			for (String line : lines)
				writer.write(line + "\n");
			writer.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** True when the contacts row of this number holds "Yes" in the column. */
	public boolean hasContactFlag(String column, String number) {
		Cursor cursor = ProviderGateway.queryContactsByField("contact_number", number);
		// No row for the number, or any value other than "Yes", reads as false. Only the first
		// matching row counts.
		boolean flag = cursor.moveToFirst() && "Yes".equals(cursor.getString(cursor.getColumnIndexOrThrow(column)));
		cursor.close();
		return flag;
	}

	/** The contact name stored for the number, "" when it has no row. */
	public String getContactName(String number) {
		Cursor cursor = ProviderGateway.queryContactsByField("contact_number", number);
		String name = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow("contact_name")) : null;
		cursor.close();
		return name == null ? "" : name;
	}

	public void placeCall(String number) {
		// Recorded before dialing so that startRecording, which reads it for outgoing calls, sees
		// this number.
		AppSettings.outgoingNumber = number;
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
		// Needed because appContext is an application context rather than an activity, and
		// starting an activity from it requires a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		appContext.startActivity(intent);
	}

	public void sendSms(String number, String text) {
		try {
			// The SMS_SENT receiver is registered on the first send only and kept in the static
			// field, so later sends reuse it instead of registering again.
			if (resultReceiver == null) {
				resultReceiver = new CallResultReceiver(this);
				appContext.registerReceiver(resultReceiver, new IntentFilter("SMS_SENT"));
			}
			PendingIntent sent = PendingIntent.getBroadcast(appContext, 0, new Intent("SMS_SENT"), 0);
			SmsManager.getDefault().sendTextMessage(number, null, text, sent, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Records the call into the files dir, named after its direction and number, when the number's
	 * Record box is ticked on either list.
	 */
	public void startRecording() {
		try {
			// Any direction other than "INCOMING" takes the outgoing number.
			String number = "INCOMING".equals(AppSettings.callDirection) ? AppSettings.incomingNumber
					: AppSettings.outgoingNumber;
			if (!hasContactFlag("recordcallswhitelist", number) && !hasContactFlag("recordcallsblacklist", number))
				return;
			recorder = new MediaRecorder();
			recorder.setAudioSource(MediaRecorder.AudioSource.VOICE_CALL);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			// Example: an incoming call from 555 at time t (in milliseconds) is written to
			// <filesDir>/INCOMING_555_t.3gp.
			recorder.setOutputFile(appContext.getFilesDir().getPath() + "/" + AppSettings.callDirection + "_" + number
					+ "_" + System.currentTimeMillis() + ".3gp");
			recorder.prepare();
			recorder.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void stopRecording() {
		// Without a recording in progress this returns at once, so it can be called at the end of
		// every call.
		if (recorder == null)
			return;
		try {
			recorder.stop();
			recorder.release();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Cleared even when stop or release failed, so the next startRecording starts with a new
		// recorder.
		recorder = null;
	}

	public String generateRandomId() {
		return UUID.randomUUID().toString();
	}

	/** Appends one profile, as a JSON line, to dir + file. */
	public boolean addProfile(String dir, String file, String... values) {
		try {
			JSONObject profile = new JSONObject();
			for (int i = 0; i < PROFILE_KEYS.length; i++)
				profile.put(PROFILE_KEYS[i], values[i]);
			// true opens the file for append, so each call adds one line after the profiles
			// already stored.
			FileWriter writer = new FileWriter(dir + file, true);
			writer.write(profile.toString() + "\n");
			writer.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/** The stored profiles of callandsmsscheduler.txt, oldest first. */
	public ArrayList<ProfileData> readProfiles() {
		ArrayList<ProfileData> profiles = new ArrayList<ProfileData>();
		// A line that is not valid JSON is skipped with a trace, so one damaged profile does not
		// hide the rest.
		for (String line : readLines(appContext.getFilesDir().getPath() + "/callandsmsscheduler.txt")) {
			try {
				profiles.add(new ProfileData(new JSONObject(line)));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return profiles;
	}

	/** True when a stored profile holds the value under the key. */
	public boolean hasScheduledEntry(String key, String value) {
		for (ProfileData profile : readProfiles()) {
			// Compared as value.equals(...), so a profile lacking the key never matches; value
			// itself must not be null.
			if (value.equals(profile.values.get(key)))
				return true;
		}
		return false;
	}
}
