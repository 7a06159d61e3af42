/*
 * Screen for automatic redialing. onCreate saves the speaker and call time limit config values
 * into AppSettings, forces both limit flags to "Yes", and wires the start, stop, pause and speaker
 * controls to their listeners, with stop and pause disabled at first. onBackPressed puts the saved
 * config values back, resets the redial settings in AppSettings to their defaults and clears the
 * open flag. showNotification and cancelNotification share notification id 0, so a new notice
 * replaces the previous one and cancel removes whichever is showing.
 */
package com.zalbetor.callmanager;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

public class AutoRedial extends Activity {

	CallController controller = new CallController();
	boolean running = false;
	RedialUtils callHandler = new RedialUtils();
	String phoneNumber = "";


	/**
	 * Cancels the notification with id 0, the same id showNotification posts under. Any exception
	 * is ignored.
	 */
	public void cancelNotification() {
		try {
			((NotificationManager) CallController.appContext
					.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(0);
		} catch (Exception e) {
		}
	}

	/**
	 * Posts a tap-to-dismiss notification through the static CallController.appContext. The PIN
	 * flag is cleared first.
	 */
	public void showNotification(String title, String message) {
		try {
			AppSettings.askPinOnResume = false;
			Intent noIntent = new Intent(CallController.appContext,
					EmptyActivity.class);
			// Casting the current time in milliseconds to int gives a request code that differs
			// from call to call. FLAG_UPDATE_CURRENT refreshes extras if a code ever matches an
			// existing pending intent.
			PendingIntent pIntent = PendingIntent.getActivity(
					CallController.appContext, (int) System.currentTimeMillis(),
					noIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			Notification noti = null;
			noti = new Notification.Builder(CallController.appContext)
					.setContentTitle(title).setContentText(message)
					.setSmallIcon(R.drawable.ic_launcher)
					.setContentIntent(pIntent).build();
			NotificationManager notificationManager = (NotificationManager) CallController.appContext
					.getSystemService(Context.NOTIFICATION_SERVICE);
			// FLAG_AUTO_CANCEL removes the notification once it is tapped.
			noti.flags |= Notification.FLAG_AUTO_CANCEL;
			notificationManager.notify(0, noti);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		AppSettings.askPinOnResume = false;
		// Clears the open flag and puts the redial number, count, time limit and delay back to
		// their default strings.
		AppSettings.autoRedialOpen = false;

		AppSettings.outgoingNumber = "0";
		AppSettings.redialCallCount = "1";
		AppSettings.redialTimeLimit = "10";
		AppSettings.redialDelay = "5";

		
		// Restores the four config values captured in onCreate, undoing the forced limit flags and
		// any speaker change made on this screen.
		controller.setConfigValue("enablespeaker", AppSettings.savedEnableSpeaker);
		controller.setConfigValue("limitcalltime", AppSettings.savedLimitCallTime);
		controller
				.setConfigValue("limitcalltimeenabled", AppSettings.savedLimitCallTimeEnabled);
		controller.setConfigValue("outlimitcalltimeenabled",
				AppSettings.savedOutLimitCallTimeEnabled);
		
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.autoredial);

		final Button startButton = (Button) findViewById(R.id.button1);
		final Button stopButton = (Button) findViewById(R.id.button2);
		final Button pauseButton = (Button) findViewById(R.id.button3);
		final CheckBox checkBox = (CheckBox) findViewById(R.id.checkBox1);
		final EditText numberField = (EditText) findViewById(R.id.editText4);
		final EditText countField = (EditText) findViewById(R.id.editText3);
		final EditText limitField = (EditText) findViewById(R.id.editText2);
		final EditText delayField = (EditText) findViewById(R.id.editText1);
		final TextView countView = (TextView) findViewById(R.id.mytextview);
		// Stop and pause stay disabled until the start listener enables them.
		stopButton.setEnabled(false);
		pauseButton.setEnabled(false);
		// The flag marks the redial screen as open until onBackPressed clears it.
		AppSettings.autoRedialOpen = true;
		
		// The saved values must be captured before the limit flags are overwritten below;
		// otherwise onBackPressed would restore the forced "Yes" values.
		AppSettings.savedEnableSpeaker = controller.getConfigValue("enablespeaker");
		AppSettings.savedLimitCallTime = controller.getConfigValue("limitcalltime");
		AppSettings.savedLimitCallTimeEnabled = controller.getConfigValue("limitcalltimeenabled");
		AppSettings.savedOutLimitCallTimeEnabled = controller.getConfigValue("outlimitcalltimeenabled");
		controller.setConfigValue("limitcalltimeenabled", "Yes");
		controller.setConfigValue("outlimitcalltimeenabled", "Yes");
		checkBox.setOnClickListener(new AutoRedialSpeakerToggle(this, checkBox));
		startButton.setOnClickListener(new AutoRedialStartListener(this, numberField,
				countField, limitField, delayField, stopButton, pauseButton, startButton, countView, checkBox));
		stopButton.setOnClickListener(new AutoRedialStopListener(this, checkBox, stopButton,
				pauseButton, startButton));
		pauseButton.setOnClickListener(new AutoRedialCancelListener(this, checkBox, stopButton,
				pauseButton, startButton));

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// The settings menu item closes the screen without the restore steps in onBackPressed.
		// Other items go to the default handling.
		if (id == R.id.action_settings) {
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The PIN screen opens only if the flag is still set, and the flag is then set again for
		// the next resume.
		if (AppSettings.askPinOnResume) {
			startActivity(new Intent(AutoRedial.this, PinnActivity.class));
		}
		AppSettings.askPinOnResume = true;
	}

}
