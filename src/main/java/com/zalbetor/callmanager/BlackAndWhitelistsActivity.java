/*
 * Hosts two tabs, a blacklist fragment and a whitelist fragment, in a ViewPager under a support
 * toolbar with an up arrow. onCreate sets up the toolbar, fills the pager, and then links the tab
 * bar to it. Like the other screens, it opens the PIN screen on resume unless the askPinOnResume
 * flag was cleared first.
 */
package com.zalbetor.callmanager;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.zalbetor.screens.BlacklistFragment;
import com.zalbetor.screens.WhitelistFragment;

public class BlackAndWhitelistsActivity extends android.support.v7.app.AppCompatActivity {

	private TabLayout tabLayout;
	private ViewPager viewPager;

	CallController controller = new CallController();

	/**
	 * Fragments are added in tab order, so BlackList is tab 0 and WhiteList is tab 1.
	 */
	private void setupPager(ViewPager viewPager) {
		BlackAndWhitelistPagerAdapter adapter = new BlackAndWhitelistPagerAdapter(
				this, getSupportFragmentManager());
		adapter.addFragment(new BlacklistFragment(), "BlackList");
		adapter.addFragment(new WhitelistFragment(), "WhiteList");
		viewPager.setAdapter(adapter);
	}

	/**
	 * Failures while finding or setting up the toolbar are printed and otherwise ignored, so the
	 * screen still opens without it. The navigation icon goes to BlackAndWhitelistsBackListener.
	 */
	public void setupToolbar() {
		try {
			Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
			toolbar.setTitle("Black n Whitelists");
			setSupportActionBar(toolbar);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			toolbar.setNavigationOnClickListener(new BlackAndWhitelistsBackListener(
					this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		// The flag is cleared so the screen returned to does not ask for the PIN on its resume.
		AppSettings.askPinOnResume = false;
		// passlock
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.blacknwhite);
		setupToolbar();
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		setupPager(viewPager);
		tabLayout = (TabLayout) findViewById(R.id.tabs);
		// Tabs are linked after the adapter is set, so they take their titles from the adapter's
		// fragment titles.
		tabLayout.setupWithViewPager(viewPager);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The PIN screen opens only while the flag is set, and the flag is then re-armed.
		if (AppSettings.askPinOnResume) {
			startActivity(new Intent(BlackAndWhitelistsActivity.this,
					PinnActivity.class));
		}
		AppSettings.askPinOnResume = true;
	}
}
