/*
 * Drawer toggle for MainActivity. It keeps the default toggle behaviour and switches the support
 * action bar title between a navigation title while the drawer is open and the activity's title
 * field when it closes.
 */
package com.zalbetor.callmanager;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class MainDrawerToggle extends android.support.v7.app.ActionBarDrawerToggle
{

    final MainActivity activity;

    MainDrawerToggle(MainActivity activity, Activity host, DrawerLayout drawerLayout, int open, int close) {
        super(host, drawerLayout, open,close);
        this.activity=activity;
    }

    // shows the navigation title
    @Override
    public void onDrawerOpened(View drawerView)
    {
        super.onDrawerOpened(drawerView);
        activity.getSupportActionBar().setTitle("Navigation!");
        // Forces the options menu to be rebuilt so it matches the open drawer.
        activity.invalidateOptionsMenu();

    }

    // restores the activity title
    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        activity.getSupportActionBar().setTitle(activity.title);
        // Rebuilds the options menu again for the closed drawer.
        activity.invalidateOptionsMenu();
    }


}
