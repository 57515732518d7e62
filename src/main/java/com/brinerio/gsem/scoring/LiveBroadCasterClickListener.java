/*
 * Forwards clicks on the add-streaming-players view to the fragment's addStreamingPlayers. There
 * is no debouncing, so every click makes a call.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

/**
 * Click listener for add streaming players button
 */
class LiveBroadCasterClickListener implements View.OnClickListener {
    
    private final LiveBroadCasterFragment fragment;
    
    LiveBroadCasterClickListener(LiveBroadCasterFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View view) {
        fragment.addStreamingPlayers();
    }
}
