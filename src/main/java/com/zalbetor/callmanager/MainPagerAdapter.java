/*
 * Fragment pager adapter backed by two parallel lists, so page i shows fragments[i] with
 * titles[i]. Pages exist only once addFragment has added them, and getItem and getPageTitle throw
 * for a position outside the lists.
 */
package com.zalbetor.callmanager;

import java.util.ArrayList;
import java.util.List;

class MainPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	
	  private final List fragments = new ArrayList();
	  private final List titles = new ArrayList();
      final MainActivity activity;

      public MainPagerAdapter( MainActivity activity,android.support.v4.app.FragmentManager manager)
      {
	        super(manager);
            this.activity=activity;
	  }

	  // fragment at the given page
	  @Override
	  public android.support.v4.app.Fragment getItem(int position) {
	    return (android.support.v4.app.Fragment) fragments.get(position);
	  }

	  /**
	   * Adds to both lists together, which keeps every title at the same index as its fragment.
	   */
	  public void addFragment(android.support.v4.app.Fragment fragment, String title)
      {
	     fragments.add(fragment);
	     titles.add(title);
	  }
	  // number of pages
	  @Override
	  public int getCount()
	  {
	    return fragments.size();
	  }
	  // title of the given page
	  @Override
	  public CharSequence getPageTitle(int position) {
	    return (CharSequence) titles.get(position);
	  }
}
