package com.zalbetor.callmanager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

/**
 * Arms the alarms of scheduled profiles and, when one fires, places the call and sends the SMS.
 */
public class CallSmsScheduleReceiver extends BroadcastReceiver
{
	/** Sets an alarm for the given time today whose broadcast comes back to this receiver. */
	public void scheduleAlarm(String number, int hour, int minute, int seconds, boolean secondFlag, boolean thirdFlag,
			boolean enableFlag, String message, String profileName, String id)
	{
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, minute);
		calendar.set(Calendar.SECOND, seconds);
		calendar.set(Calendar.MILLISECOND, 0);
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
			if (intent.getBooleanExtra("enable", false))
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
			e.printStackTrace();
		}
	}
}
