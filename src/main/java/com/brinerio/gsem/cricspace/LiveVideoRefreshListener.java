/*
 * A click only calls fragment.listener.onBackRequested(), leaving the response to whatever object
 * the fragment holds as its listener.
 */
package com.brinerio.gsem.cricspace;

import android.view.View;

class LiveVideoRefreshListener implements View.OnClickListener {
    final LiveVideosFragment fragment;

    LiveVideoRefreshListener(LiveVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.listener.onBackRequested();
    }
}
