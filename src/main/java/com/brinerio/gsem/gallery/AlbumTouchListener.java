/*
 * Feeds every touch on an album name to a GestureDetector whose DoubleTapListener opens the rename
 * dialog for the position captured at bind time.
 */
package com.brinerio.gsem.gallery;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class AlbumTouchListener implements View.OnTouchListener {
    final AlbumAdapter owner;
    final int position;

    AlbumTouchListener(AlbumAdapter owner, int position) {
        this.owner = owner;
        this.position = position;

        this.detector = new GestureDetector(owner.context, new DoubleTapListener(this));
    }

    private GestureDetector detector;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        detector.onTouchEvent(event);
        // Always returns true, so the name view consumes every touch, including single taps.
        return true;
    }
}
