/*
 * Runnable that clears MainActivity.exitPending whenever it runs.
 */
package com.zalbetor.callmanager;

class MainFlagResetTask implements Runnable
{
    final MainActivity activity;

    MainFlagResetTask(MainActivity activity) {
          this.activity=activity;
    }
    @Override
    public void run()
    {
        activity.exitPending=false;
    }

}
