package com.zalbetor.callmanager;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Drawer toggle that sets the action bar title to "Navigation!" while the drawer is open and
 * restores activity.title when it closes.
 */
class MainDrawerToggle extends android.support.v7.a.e
{

    final MainActivity activity;

    MainDrawerToggle(MainActivity activity, Activity materialNavigationDrawer, DrawerLayout drawerLayout, int open, int close) {
        super(materialNavigationDrawer, drawerLayout, open,close);
        this.activity=activity;
    }

    // shows the navigation title
    @Override
    public void a(View drawerView)
    {
        super.a(drawerView);
        activity.g().a("Navigation!");
        activity.invalidateOptionsMenu();

    }

    // restores the activity title
    @Override
    public void b(View drawerView) {
        super.b(drawerView);
        activity.g().a(activity.title);
        activity.invalidateOptionsMenu();
    }


}
