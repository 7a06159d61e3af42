package com.zalbetor.callmanager;

/**
 * The blocked SMS screen, drawer row 2.
 */
public class ViewBlockedSmsActivity extends PlainScreenActivity {
	public ViewBlockedSmsActivity() {
		super("Blocked SMS");
	}
}
