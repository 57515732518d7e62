/*
 * Plays a one-time entry animation for a PlayerRowAdder row once its FrameLayout has been laid
 * out. On the first pre-draw the listener unregisters itself. It then moves the hole layout into
 * notificationContainer's overlay, offset to sit over the avatar, and slides it back to its own
 * place. The entry layout is faded in and raised 100 pixels through the side containers' overlays.
 * Both animations last 500 ms with a decelerating curve, and TransitionEndRunnable returns the
 * views to the normal hierarchy when the entry animation ends.
 */
package com.brinerio.gsem.match;

import android.util.Log;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

class EntryPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final PlayerRowAdder holder;
    final FrameLayout layout;
    final ViewTreeObserver observer;

    EntryPreDrawListener(PlayerRowAdder battingEntry, ViewTreeObserver viewTreeObserver, FrameLayout frameLayout) {
        this.holder = battingEntry;
        this.observer = viewTreeObserver;
        this.layout = frameLayout;
    }

    @Override
    public boolean onPreDraw() {
        try {
            // The listener is removed before anything else, so the animation starts once instead
            // of on every frame.
            this.observer.removeOnPreDrawListener(this);
            LinearLayout entryLayout = this.layout.findViewById(R.id.entry);
            CircleImageView entryImage = this.layout.findViewById(R.id.entry_image);
            LinearLayout holeLayout = this.layout.findViewById(R.id.holeLay);
            entryImage.setMaxHeight(30);
            entryImage.setMaxWidth(30);
            // Start the hole layout at the avatar's position and slide it into place
            holeLayout.setTranslationX(this.holder.getAbsoluteX(this.holder.avatar) - this.holder.getAbsoluteX(holeLayout));
            holeLayout.setTranslationY(this.holder.getAbsoluteY(this.holder.avatar) - this.holder.getAbsoluteY(holeLayout));
            this.holder.notificationContainer.getOverlay().add(holeLayout);
            holeLayout.animate().translationX(0.0f).translationY(0.0f).setInterpolator(new DecelerateInterpolator(2.0f)).setDuration(500);
            this.holder.leftContainer.getOverlay().add(entryLayout);
            this.holder.rightContainer.getOverlay().add(entryLayout);
            // The frame takes the entry's measured height, so it keeps its space while the entry
            // is drawn in an overlay.
            this.layout.getLayoutParams().height = entryLayout.getMeasuredHeight();
            entryLayout.setAlpha(0.0f);
            entryLayout.setTranslationY(100.0f);
            entryLayout.animate().translationY(0.0f).setDuration(500).alpha(1.0f).setStartDelay(0).setInterpolator(new DecelerateInterpolator(2.0f)).withEndAction(new TransitionEndRunnable(this, entryLayout, holeLayout));
        } catch (Exception e) {
            Log.e("err", e.getMessage());
        }
        // Returning true lets the current frame draw.
        return true;
    }
}
