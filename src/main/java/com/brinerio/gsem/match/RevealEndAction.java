package com.brinerio.gsem.match;

import android.widget.LinearLayout;

/**
 * Runs when the entry animation ends. It moves the entry out of the overlays into the real
 * container and puts the hole layout back inside it.
 */
class RevealEndAction implements Runnable{
    final RevealPreDrawListener revealer;
    final LinearLayout entryLayout, holeLayout;
    RevealEndAction(RevealPreDrawListener revealer, LinearLayout layout1, LinearLayout layout2){
        this.revealer = revealer;
        entryLayout = layout1;
        holeLayout = layout2;
    }
    @Override
    public void run(){
        // The entry was added to one of the overlays during pre-draw; removing it from both is safe.
        revealer.owner.firstContainer.getOverlay().remove(entryLayout);
        revealer.owner.secondContainer.getOverlay().remove(entryLayout);
        revealer.container.addView(entryLayout);
        revealer.owner.notificationContainer.getOverlay().remove(holeLayout);
        // Index 0 makes the hole layout the entry's first child.
        entryLayout.addView(holeLayout, 0);
    }
}
