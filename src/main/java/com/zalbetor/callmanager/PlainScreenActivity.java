/*
 * Sets the plainscreen layout and uses its toolbar, titled with the fixed text each subclass
 * passes in, as the action bar.
 */
package com.zalbetor.callmanager;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

/**
 * A screen that shows its title in the toolbar.
 */
class PlainScreenActivity extends PinGuardedActivity {
	final String screenTitle;
	Toolbar toolbar;

	/**
	 * Subclasses supply the title from their public no-argument constructors, which the system
	 * needs in order to create an activity.
	 */
	PlainScreenActivity(String screenTitle) {
		this.screenTitle = screenTitle;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plainscreen);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle(screenTitle);
		setSupportActionBar(toolbar);
	}
}
