/*
 * Runs each time the launcher is created. It sets the shared appContext and builds the four tabs
 * and the drawer. When the roc row is missing, it starts StartupLoader on a background thread
 * behind a progress dialog. It also registers the process-wide listeners, once per application
 * context: the RedialUtils call-state listener, the ContactsObserver on the contacts provider, and
 * the daily scheduler alarm. Leaving with back takes two presses within two seconds.
 */
package com.zalbetor.callmanager;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import com.zalbetor.db.ProviderGateway;
import com.zalbetor.screens.AddProfileFragment;
import com.zalbetor.screens.AutoAnswerFragment;
import com.zalbetor.screens.AutoRedialFragment;
import com.zalbetor.screens.CallAndSmsBlockerFragment;

import java.util.ArrayList;

/**
 * The launcher: four setting tabs, a drawer with the other screens, the first-run contact import
 * and the call-state listener.
 */
public class MainActivity extends PinGuardedActivity {

	DrawerLayout drawerLayout;
	String title;
	/**
	 * Set by the first back press; MainFlagResetTask is posted 2000 ms later.
	 */
	boolean exitPending = false;
	AppHelper fileHelper = new AppHelper();
	/**
	 * Created only when the first import starts; otherwise it stays null.
	 */
	ProgressDialog loadingDialog;
	MainDrawerToggle drawerToggle;
	/** The application the listeners below were registered for, so each process registers them once. */
	static Context listeningContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// ProviderGateway and every screen read appContext, so it is set before anything else.
		CallController.appContext = getApplicationContext();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		title = getTitle().toString();

		ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
		MainPagerAdapter adapter = new MainPagerAdapter(this, getSupportFragmentManager());
		adapter.addFragment(new CallAndSmsBlockerFragment(), "Call & SMS Blocker");
		adapter.addFragment(new AutoAnswerFragment(), "Auto Answer");
		adapter.addFragment(new AutoRedialFragment(), "Auto Redial");
		adapter.addFragment(new AddProfileFragment(), "Scheduler");
		viewPager.setAdapter(adapter);
		viewPager.addOnPageChangeListener(new MainPageChangeListener(this));
		((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);

		// The order of the rows is the order NavigationDrawerItemListener handles.
		ArrayList<NavigationItem> navItems = new ArrayList<NavigationItem>();
		navItems.add(new NavigationItem("Black & White Lists", R.drawable.hdpiactivity));
		navItems.add(new NavigationItem("Call Recordings", R.drawable.hdpiactivity));
		navItems.add(new NavigationItem("Blocked SMS", R.drawable.hdpiactivity));
		navItems.add(new NavigationItem("Scheduled Profiles", R.drawable.hdpiactivity));
		navItems.add(new NavigationItem("Options", R.drawable.hdpiactivity));
		navItems.add(new NavigationItem("Share", R.drawable.hdpiactivity));
		ListView drawerList = (ListView) findViewById(R.id.left_drawer);
		drawerList.setAdapter(new NavigationAdapter(this, navItems));
		drawerList.setOnItemClickListener(new NavigationDrawerItemListener(this));
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerToggle = new MainDrawerToggle(this, this, drawerLayout, R.string.drawer_open,
				R.string.drawer_close);
		drawerLayout.addDrawerListener(drawerToggle);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		drawerToggle.syncState();

		// The roc row is written once the first import is done, so later starts skip it.
		Cursor roc = ProviderGateway.queryRoc();
		// An empty roc result means no import has finished, so the import runs on a new thread
		// while an indeterminate progress dialog covers the screen.
		if (roc.getCount() == 0) {
			loadingDialog = ProgressDialog.show(this, "", "Reading contacts...", true);
			new Thread(new StartupLoader(this)).start();
		}
		roc.close();

		// Compared by reference. The first creation in a process finds null and registers. Later
		// creations, such as after a rotation, find the same application context and skip, so the
		// listeners are not added twice.
		if (listeningContext != getApplicationContext()) {
			listeningContext = getApplicationContext();
			((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(new RedialUtils(),
					PhoneStateListener.LISTEN_CALL_STATE);
			// notifyForDescendants is true, so changes under the contacts URI also reach the
			// observer. The Handler, made on the main thread, delivers its callbacks there.
			getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true,
					new ContactsObserver(new CallController(), new Handler()));
			// Setting it again on a new process replaces the earlier daily alarm instead of
			// stacking a second one.
			CallSmsScheduleReceiver.scheduleDaily(this);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar's home button opens and closes the drawer.
		return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// Example: back at t=0 shows the toast. A second back before the reset task runs finishes
		// the activity; after it runs, the next press starts over.
		if (exitPending) {
			finish();
			return;
		}
		exitPending = true;
		Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
		new Handler().postDelayed(new MainFlagResetTask(this), 2000);
	}
}
