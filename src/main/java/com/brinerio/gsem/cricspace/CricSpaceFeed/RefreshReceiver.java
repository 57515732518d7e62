/*
 * Reloads the feed through the fragment's loadPosts on every broadcast it receives, without
 * reading anything from the intent.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshReceiver extends BroadcastReceiver {
    final CricspaceFeedsFragment fragment;


    RefreshReceiver(CricspaceFeedsFragment cricspaceFeedsFragment) {
        this.fragment = cricspaceFeedsFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.loadPosts();
    }
}
