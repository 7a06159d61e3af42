/*
 * Passes its title to PlainScreenActivity, which builds the whole screen.
 */
package com.zalbetor.callmanager;

/**
 * The record-calls blacklist screen.
 */
public class RecordBlackActivity extends PlainScreenActivity {
	public RecordBlackActivity() {
		super("Record Calls Blacklist");
	}
}
