package com.zalbetor.callmanager;

/**
 * The call recordings screen, drawer row 1.
 */
public class NewCallRecActivity extends PlainScreenActivity {
	public NewCallRecActivity() {
		super("Call Recordings");
	}
}
