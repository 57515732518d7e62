/*
 * Touch listener for the create screen that always returns false. It never consumes the event, so
 * the view's normal touch handling still runs.
 */
package com.brinerio.gsem.tournament;

import android.view.MotionEvent;
import android.view.View;

class CreateTouchListener implements View.OnTouchListener {
    final TournamentCreateFragment fragment;

    CreateTouchListener(TournamentCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
