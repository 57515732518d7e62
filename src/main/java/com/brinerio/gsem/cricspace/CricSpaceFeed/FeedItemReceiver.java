/*
 * Receives broadcasts for the feed fragment it holds and reads the type and imageUrl extras from
 * each intent into local values.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

class FeedItemReceiver extends BroadcastReceiver {
    /**
     * Set once in the constructor and not used by onReceive.
     */
    final CricspaceFeedsFragment fragment;


    FeedItemReceiver(CricspaceFeedsFragment cricspaceFeedsFragment) {
        this.fragment = cricspaceFeedsFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();

        String type = extras.getString("type");

        String imageUrl = extras.getString("imageUrl");

    }
}
