package com.zalbetor.callmanager;

/**
 * Pager page listener. Only page selection logs anything; scroll and state callbacks are empty.
 */
class MainPageChangeListener implements android.support.v4.view.du
{
    final MainActivity activity;

    MainPageChangeListener(MainActivity activity)
    {
           this.activity=activity;
    }
    @Override
    public void a(int state)
    {
    }
    @Override
    public void a(int position, float offset, int offsetPixels)
    {
    }
    @Override
    public void b(int position)
    {
        System.out.println("position:" + position);
    }
}
