/*
 * Passes its title to PlainScreenActivity, then shows the toolbar's up arrow and sends its click
 * to InfoBackClickListener.
 */
package com.zalbetor.callmanager;

import android.os.Bundle;

/**
 * The information screen; its toolbar's back arrow leaves it like the back key.
 */
public class InformationActivity extends PlainScreenActivity {
	public InformationActivity() {
		super("Information");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(new InfoBackClickListener(this));
	}
}
