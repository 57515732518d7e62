/*
 * End action of the entry animation started by EntryPreDrawListener. It reaches the holder and the
 * row frame through that listener and moves the animated views out of the overlays and back into
 * the normal layout.
 */
package com.brinerio.gsem.match;

import android.widget.LinearLayout;

class TransitionEndRunnable implements Runnable {
    final EntryPreDrawListener preDrawListener;
    final LinearLayout entryLayout;
    final LinearLayout holeLayout;

    TransitionEndRunnable(EntryPreDrawListener preDrawListener, LinearLayout entryLayout, LinearLayout holeLayout) {
        this.preDrawListener = preDrawListener;
        this.entryLayout = entryLayout;
        this.holeLayout = holeLayout;
    }

    @Override
    public void run() {
        // Move the animated views from the overlays back into the layout
        this.preDrawListener.holder.leftContainer.getOverlay().remove(this.entryLayout);
        this.preDrawListener.holder.rightContainer.getOverlay().remove(this.entryLayout);
        // The entry must be out of both overlays before this call, because addView throws while a
        // view still has a parent.
        this.preDrawListener.layout.addView(this.entryLayout);
        this.preDrawListener.holder.notificationContainer.getOverlay().remove(this.holeLayout);
        // Index 0 makes the hole layout the entry's first child, so a LinearLayout places it ahead
        // of the entry's other children.
        this.entryLayout.addView(this.holeLayout, 0);
    }
}
