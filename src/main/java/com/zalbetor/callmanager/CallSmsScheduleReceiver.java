/*
 * Works in two passes through the same receiver. scheduleDaily sets a repeating midnight alarm
 * carrying DAILY_ACTION. Each time it fires, armProfiles reads the stored profiles and calls
 * armIfAhead for every kind due today, which sets a one-shot alarm for today through
 * scheduleAlarm. That alarm carries the number, message and flags as extras, and when it comes
 * back, onReceive places the call and/or sends the SMS. Alarms are only ever set for the current
 * day.
 */
package com.zalbetor.callmanager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Arms the alarms of scheduled profiles and, when one fires, places the call and sends the SMS.
 * A daily alarm at midnight arms the stored profiles due that day.
 */
public class CallSmsScheduleReceiver extends BroadcastReceiver
{
	static final String DAILY_ACTION = "com.zalbetor.callmanager.ARM_PROFILES";

	/** Sets the repeating alarm that comes back to this receiver at every midnight. */
	static void scheduleDaily(Context context)
	{
		Calendar midnight = Calendar.getInstance();
		// Starts from today at 00:00:00.000 and adds a day, so the first run is the coming
		// midnight. For example, at 15:30 on the 4th it first fires at 00:00 on the 5th.
		midnight.set(Calendar.HOUR_OF_DAY, 0);
		midnight.set(Calendar.MINUTE, 0);
		midnight.set(Calendar.SECOND, 0);
		midnight.set(Calendar.MILLISECOND, 0);
		midnight.add(Calendar.DAY_OF_MONTH, 1);
		// Action, receiver class and request code 0 stay the same on every call, so calling this
		// again replaces the earlier daily alarm rather than adding a second one.
		Intent intent = new Intent(DAILY_ACTION, null, context, CallSmsScheduleReceiver.class);
		((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP,
				midnight.getTimeInMillis(), AlarmManager.INTERVAL_DAY,
				PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
	}

	/**
	 * Arms the profile's alarm for the "H:M:S" time today when that time is still ahead, with the
	 * suffix of its kind ("1" every day, "2" weekly, "3" monthly, "4" custom) on its uniqueid.
	 */
	void armIfAhead(ProfileData profile, String time, String suffix)
	{
		// The time must be "H:M:S" with three integer parts. A shorter string or a non-number
		// throws, and armProfiles catches that for the profile.
		String[] parts = time.split(":");
		int hour = Integer.parseInt(parts[0]);
		int minute = Integer.parseInt(parts[1]);
		int seconds = Integer.parseInt(parts[2]);
		Calendar at = Calendar.getInstance();
		at.set(Calendar.HOUR_OF_DAY, hour);
		at.set(Calendar.MINUTE, minute);
		at.set(Calendar.SECOND, seconds);
		at.set(Calendar.MILLISECOND, 0);
		// A time that has already passed today is skipped, not moved to tomorrow. For example, a
		// profile at 08:00:00 read at 09:00 is left for a later day's pass.
		if (at.after(Calendar.getInstance()))
			scheduleAlarm(profile.values.get("number"), hour, minute, seconds, "Yes".equals(profile.values.get("second")),
					"Yes".equals(profile.values.get("third")), "Yes".equals(profile.values.get("enable")),
					profile.values.get("message"), profile.values.get("profilename"),
					profile.values.get("uniqueid") + suffix);
	}

	/** Arms each stored profile due today, by the rules SaveProfileListener applies at save time. */
	void armProfiles()
	{
		Calendar today = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		// Non-lenient parsing makes an impossible day or month throw instead of rolling over,
		// which skips the rest of that profile.
		sdf.setLenient(false);
		for (ProfileData profile : new CallController().readProfiles())
		{
			// Each profile has its own try, so a malformed field skips only the remaining kinds of
			// that profile, not other profiles.
			try
			{
				if ("Yes".equals(profile.values.get("everyday")))
					armIfAhead(profile, profile.values.get("everydaytime"), "1");
				// weekday is compared with Calendar.DAY_OF_WEEK, so it must use that numbering:
				// Sunday is 1 through Saturday 7.
				if ("Yes".equals(profile.values.get("weekly"))
						&& today.get(Calendar.DAY_OF_WEEK) == Integer.parseInt(profile.values.get("weekday")))
					armIfAhead(profile, profile.values.get("weeklytime"), "2");
				if ("Yes".equals(profile.values.get("monthly"))
						&& today.get(Calendar.DAY_OF_MONTH) == Integer.parseInt(profile.values.get("dayofmonth")))
					armIfAhead(profile, profile.values.get("monthlytime"), "3");
				// Both sides go through the same format, so the stored date is compared with
				// today's date without its time of day.
				if ("Yes".equals(profile.values.get("custom"))
						&& sdf.parse(profile.values.get("customdate")).equals(sdf.parse(sdf.format(new Date()))))
					armIfAhead(profile, profile.values.get("customtime"), "4");
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/** Sets an alarm for the given time today whose broadcast comes back to this receiver. */
	public void scheduleAlarm(String number, int hour, int minute, int seconds, boolean secondFlag, boolean thirdFlag,
			boolean enableFlag, String message, String profileName, String id)
	{
		// The alarm is for today at the given time; a time already past would be delivered at
		// once, which is why armIfAhead checks the time first.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, minute);
		calendar.set(Calendar.SECOND, seconds);
		calendar.set(Calendar.MILLISECOND, 0);
		// An explicit intent with no action, which onReceive tells apart from the daily alarm by
		// its missing DAILY_ACTION.
		Intent intent = new Intent(CallController.appContext, CallSmsScheduleReceiver.class);
		intent.putExtra("number", number);
		intent.putExtra("second", secondFlag);
		intent.putExtra("third", thirdFlag);
		intent.putExtra("enable", enableFlag);
		intent.putExtra("message", message);
		intent.putExtra("profilename", profileName);
		// Each alarm id gets its own PendingIntent, so the alarms of one profile do not replace each other.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(CallController.appContext, id.hashCode(), intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		((AlarmManager) CallController.appContext.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP,
				calendar.getTimeInMillis(), pendingIntent);
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		try
		{
			// The alarm may start the app's process anew, before any screen has set appContext.
			if (CallController.appContext == null)
				CallController.appContext = context.getApplicationContext();
			// Example: the midnight broadcast arms profiles. A profile alarm with enable false
			// does nothing. One with enable true and only third set sends the SMS without calling.
			if (DAILY_ACTION.equals(intent.getAction()))
				armProfiles();
			else if (intent.getBooleanExtra("enable", false))
			{
				CallController controller = new CallController();
				if (intent.getBooleanExtra("second", false))
					controller.placeCall(intent.getStringExtra("number"));
				if (intent.getBooleanExtra("third", false))
					controller.sendSms(intent.getStringExtra("number"), intent.getStringExtra("message"));
			}
		}
		catch (Exception e)
		{
			// Any failure is printed and swallowed, so the broadcast always ends normally.
			e.printStackTrace();
		}
	}
}
