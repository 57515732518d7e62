/*
 * Click listener that calls openLiveStream on the given LiveScoreDialogFragment for any click,
 * ignoring which view was clicked.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

class LiveScoreActionListener implements View.OnClickListener {
    final LiveScoreDialogFragment fragment;


    LiveScoreActionListener(LiveScoreDialogFragment fragment) {
        this.fragment= fragment;

    }

    @Override
    public void onClick(View v) {
        fragment.openLiveStream();

    }
}
