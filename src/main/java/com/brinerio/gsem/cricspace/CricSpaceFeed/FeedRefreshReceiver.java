/*
 * Broadcast receiver that, for each intent it receives, asks the feed fragment to fetch its
 * notification count again.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FeedRefreshReceiver extends BroadcastReceiver {
    final CricspaceFeedsFragment fragment;

    FeedRefreshReceiver(CricspaceFeedsFragment fragmentA) {
        this.fragment = fragmentA;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action's value is discarded, so every delivered broadcast triggers the same fetch.
        intent.getAction();
        this.fragment.fetchNotificationCount();
    }
}
