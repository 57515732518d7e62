/*
 * On a double tap, opens the adapter's rename dialog for the position stored in the owning
 * AlbumTouchListener, then returns the default gesture result.
 */
package com.brinerio.gsem.gallery;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    final AlbumTouchListener owner;

    DoubleTapListener(AlbumTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        owner.owner.showRenameDialog(owner.position);
        return super.onDoubleTap(e);
    }
}
