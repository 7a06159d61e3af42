/*
 * Holds static fields through which the screens, the call-state listener and the auto redial loop
 * pass values to each other within one process. Nothing here is persisted, so every field goes
 * back to its initializer when the process restarts. The redial values are strings holding whole
 * counts or seconds. The saved* fields hold copies of config values so they can be written back
 * after a redial.
 */
package com.zalbetor.callmanager;

/**
 * Process-wide state shared by the screens, the call listener and the redial loops.
 */
public class AppSettings {
	/** True once a screen has resumed; a resume that finds it still true opens the PIN screen. */
	public static boolean askPinOnResume = false;
	public static boolean autoRedialOpen;
	public static boolean speakerChecked;
	public static boolean redialRunning;
	/** Calls placed so far in the running auto redial. */
	public static int callsPlaced;
	/** Auto redial's number of calls, call time limit and delay between calls, in seconds. */
	public static String redialCallCount = "1";
	public static String redialTimeLimit = "10";
	public static String redialDelay = "5";
	/** The number of the last outgoing call: set by CallController.placeCall and OutgoingCallReceiver. */
	public static String outgoingNumber = "0";
	/** Settings that auto redial overrides, kept so that they can be written back when it ends. */
	public static String savedLimitCallTime = "";
	public static String savedEnableSpeaker = "";
	public static String savedLimitCallTimeEnabled = "";
	public static String savedOutLimitCallTimeEnabled = "";
	/** The number of the last ringing call. */
	public static String incomingNumber = "";
	/** "INCOMING" or "OUTGOING" for the call in progress. */
	public static String callDirection = "";
}
