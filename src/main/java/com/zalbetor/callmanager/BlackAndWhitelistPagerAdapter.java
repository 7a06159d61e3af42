/*
 * Supplies fragments and tab titles to a view pager on the black and white list screen. It keeps
 * them in two lists that addFragment fills together.
 */
package com.zalbetor.callmanager;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

class BlackAndWhitelistPagerAdapter extends FragmentPagerAdapter
{
	final BlackAndWhitelistsActivity activity;
    private final List fragments = new ArrayList();

    private final List titles = new ArrayList();

    public BlackAndWhitelistPagerAdapter(BlackAndWhitelistsActivity activity,FragmentManager manager)
    {
        super(manager);
        this.activity=activity;
    }

    @Override
    public Fragment getItem(int position)
    {
         return (Fragment) fragments.get(position);
    }

    public void addFragment(Fragment fragment, String title) 
    {
        // Both lists grow in step, so the title at index i belongs to the fragment at index i. For
        // example, the second call supplies position 1 for both getItem and getPageTitle.
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int getCount() 
    {
        // Only addFragment adds to either list, so this count also equals the number of titles.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) 
    {
        return (CharSequence) titles.get(position);
    }
}
