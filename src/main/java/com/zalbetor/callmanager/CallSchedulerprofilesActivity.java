/*
 * Builds its list from readProfiles once, in onCreate. Each row is labelled getEditText1Value
 * followed by getEditText2Value in brackets. The same profiles list goes to
 * ProfileItemClickListener, so row positions match profiles by index. Profiles added later appear
 * only when the screen is created again.
 */
package com.zalbetor.callmanager;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lists the stored scheduler profiles; a tap opens the profile in showProfileActivity.
 */
public class CallSchedulerprofilesActivity extends PinGuardedActivity {

	CallController controller = new CallController();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.allsettings);
		((TextView) findViewById(R.id.identifier)).setText("Scheduled Profiles");
		ArrayList<ProfileData> profiles = controller.readProfiles();
		ArrayList<String> names = new ArrayList<String>();
		for (ProfileData profile : profiles)
			names.add(profile.getEditText1Value() + "[" + profile.getEditText2Value() + "]");
		ListView list = (ListView) findViewById(R.id.cc_item_list);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		list.setOnItemClickListener(new ProfileItemClickListener(this, profiles));
	}
}
