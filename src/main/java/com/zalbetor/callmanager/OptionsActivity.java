package com.zalbetor.callmanager;

/**
 * The options screen, drawer row 4.
 */
public class OptionsActivity extends PlainScreenActivity {
	public OptionsActivity() {
		super("Options");
	}
}
