/*
 * When run, asks SecondaryActivity to open the post described by its launchIntent field. The field
 * is read at run time, not when the task is created.
 */
package com.brinerio.gsem;

class SecondaryActivityDelayedTask implements Runnable {
    final SecondaryActivity activity;

    SecondaryActivityDelayedTask(SecondaryActivity secondaryActivity) {
        activity = secondaryActivity;
    }

    @Override
    public void run() {
        SecondaryActivity secondaryActivity = activity;
        secondaryActivity.openPostFromIntent(secondaryActivity.launchIntent);
    }
}
