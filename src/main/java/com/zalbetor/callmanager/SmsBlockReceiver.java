/*
 * Joins the PDU parts of an incoming SMS into one sender and one text, then checks them against
 * the config rules. A blocked SMS is appended to blockedsms.txt as one JSON line, which
 * ViewBlockedSmsActivity reads, and then the broadcast is aborted. Any exception, including one
 * while writing, skips the abort.
 */
package com.zalbetor.callmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

import org.json.JSONObject;

import java.io.FileWriter;

/**
 * Blocks incoming SMS by the blocker's SMS settings and the SMS columns of the lists, with the rules
 * RedialUtils applies to ringing calls, and keeps each blocked SMS in blockedsms.txt.
 */
public class SmsBlockReceiver extends BroadcastReceiver
{
	static final String BLOCKED_FILE = "/blockedsms.txt";

	/**
	 * The rules run in a fixed order and the first one that applies decides. For example, with
	 * smsblockallin off, smsblockunknown on and a sender with no contact name, the result is the
	 * inverse of the sender's smsblacklist flag, and the word rule is never reached.
	 */
	boolean isBlocked(CallController settings, String sender, String text)
	{
		if (settings.getConfigValue("smsblockallin").equals("Yes"))
			return !settings.hasContactFlag("smsblacklist", sender);
		if (settings.getConfigValue("smsblockunknown").equals("Yes") && settings.getContactName(sender).equals(""))
			return !settings.hasContactFlag("smsblacklist", sender);
		// A sender address with no digit at all, such as a name, counts as private.
		if (settings.getConfigValue("smsblockprivate").equals("Yes") && !sender.matches(".*[0-9].*"))
			return true;
		if (settings.hasContactFlag("smswhitelist", sender))
			return true;
		if (settings.getConfigValue("blockbywordsenabled").equals("Yes"))
		{
			// Words are comma-separated and matched case-insensitively as substrings, with blank
			// pieces skipped; blockwords "win, Prize" blocks "You got a PRIZE".
			for (String word : settings.getConfigValue("blockwords").split(","))
			{
				if (word.trim().length() > 0 && text.toLowerCase().contains(word.trim().toLowerCase()))
					return true;
			}
		}
		return false;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		try
		{
			// An SMS may start the app's process anew, before any screen has set appContext.
			if (CallController.appContext == null)
				CallController.appContext = context.getApplicationContext();
			CallController settings = new CallController();
			String sender = null;
			StringBuilder text = new StringBuilder();
			// A long SMS comes in several parts from one sender.
			for (Object pdu : (Object[]) intent.getExtras().get("pdus"))
			{
				SmsMessage message = SmsMessage.createFromPdu((byte[]) pdu);
				sender = message.getOriginatingAddress();
				text.append(message.getMessageBody());
			}
			if (isBlocked(settings, sender, text.toString()))
			{
				JSONObject blocked = new JSONObject();
				blocked.put("number", sender);
				blocked.put("name", settings.getContactName(sender));
				blocked.put("text", text.toString());
				// Opened in append mode, so each blocked SMS adds one line after the earlier ones.
				FileWriter writer = new FileWriter(CallController.appContext.getFilesDir().getPath() + BLOCKED_FILE, true);
				writer.write(blocked.toString() + "\n");
				writer.close();
				// Reached only after the line is written; aborting the ordered broadcast keeps
				// lower-priority receivers from getting the SMS.
				abortBroadcast();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
