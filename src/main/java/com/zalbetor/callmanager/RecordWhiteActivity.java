/*
 * Passes its title to PlainScreenActivity, which builds the whole screen.
 */
package com.zalbetor.callmanager;

/**
 * The record-calls whitelist screen.
 */
public class RecordWhiteActivity extends PlainScreenActivity {
	public RecordWhiteActivity() {
		super("Record Calls Whitelist");
	}
}
