package com.zalbetor.callmanager;

/**
 * The PIN screen that a screen opens when it resumes with AppSettings.profileFlag still set.
 */
public class PinnActivity extends PlainScreenActivity {
	public PinnActivity() {
		super("PIN");
		pinGuarded = false;
	}
}
