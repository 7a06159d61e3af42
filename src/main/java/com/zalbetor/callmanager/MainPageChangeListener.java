/*
 * Page change listener for the main pager. It only prints the selected page index to standard
 * output; the scroll callbacks do nothing.
 */
package com.zalbetor.callmanager;

class MainPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener
{
    final MainActivity activity;

    MainPageChangeListener(MainActivity activity)
    {
           this.activity=activity;
    }
    @Override
    public void onPageScrollStateChanged(int state)
    {
    }
    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels)
    {
    }
    @Override
    public void onPageSelected(int position)
    {
        System.out.println("position:" + position);
    }
}
