package com.zalbetor.callmanager;

/**
 * Process-wide state shared by the screens, the call listener and the redial loops.
 */
public class AppSettings {
	/** True once a screen has resumed; a resume that finds it still true opens the PIN screen. */
	public static boolean profileFlag = false;
	public static boolean isAutoSyncEnabled;
	public static boolean isSending;
	public static boolean isSyncPaused;
	public static int contactCount;
	public static String defaultInterval = "1";
	public static String defaultLimit = "10";
	public static String defaultDelay = "5";
	/** The number of the last outgoing call: set by CallController.placeCall and OutgoingCallReceiver. */
	public static String lastCallLogCount = "0";
	public static String lastSentCount = "";
	public static String mailFlag = "";
	public static String notifyFlag = "";
	public static String autoSendFlag = "";
	/** The number of the last ringing call. */
	public static String lastContactCount = "";
	/** "INCOMING" or "OUTGOING" for the call in progress. */
	public static String unknownLabel = "";
}
