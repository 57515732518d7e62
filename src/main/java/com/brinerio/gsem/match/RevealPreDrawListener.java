/*
 * Runs once before the next draw to animate a newly laid-out entry. A hole layout slides from the
 * entry icon's position to its own place in the notification container's overlay. Meanwhile the
 * entry layout fades in and rises inside the overlay of whichever container holds it, and
 * RevealEndAction takes over when that ends.
 */
package com.brinerio.gsem.match;

import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

class RevealPreDrawListener implements ViewTreeObserver.OnPreDrawListener{
    final SelectedEntryManager owner;
    final ViewTreeObserver observer;
    final FrameLayout container;
    RevealPreDrawListener(SelectedEntryManager owner, ViewTreeObserver obs, FrameLayout container){
        this.owner = owner;
        this.observer = obs;
        this.container = container;
    }
    @Override
    public boolean onPreDraw() {
        try {
            // Removed first so the animation starts only once, even though later layouts fire
            // pre-draw again.
            observer.removeOnPreDrawListener(this);
            LinearLayout entryLayout = container.findViewById(R.id.entry);
            CircleImageView entryImage = container.findViewById(R.id.entry_image);
            LinearLayout holeLayout = container.findViewById(R.id.holeLay);
            entryImage.setMaxHeight(30);
            entryImage.setMaxWidth(30);
            // The translation is the gap between the two absolute positions: an icon at X 40 and a
            // hole at X 200 give -160, so the hole starts over the icon and animates back to 0.
            holeLayout.setTranslationX(owner.getAbsoluteX(owner.entryIcon) - owner.getAbsoluteX(holeLayout));
            holeLayout.setTranslationY(owner.getAbsoluteY(owner.entryIcon) - owner.getAbsoluteY(holeLayout));
            owner.notificationContainer.getOverlay().add(holeLayout);
            holeLayout.animate().translationX(0f).translationY(0f).setInterpolator(new DecelerateInterpolator(2)).setDuration(500);

            if (isInside(container, owner.firstContainer)) {
                owner.firstContainer.getOverlay().add(entryLayout);
            } else {
                owner.secondContainer.getOverlay().add(entryLayout);
            }

            // Adding the entry to an overlay detaches it from container, so the container's height
            // is pinned to the entry's measured height to hold its space.
            container.getLayoutParams().height = entryLayout.getMeasuredHeight();

            entryLayout.setAlpha(0f);
            entryLayout.setTranslationY(100f);
            entryLayout.animate().translationY(0f).setDuration(500).alpha(1f).setStartDelay(0).setInterpolator(new DecelerateInterpolator(2)).withEndAction(new RevealEndAction(this, entryLayout, holeLayout));
        }catch(Exception e){
            Log.e("err", e.getMessage());
        }
        // Returning true lets the frame draw even when a step above failed and was only logged.
        return true;
    }

    private static boolean isInside(View child, View ancestor) {
        ViewParent p = child.getParent();
        while (p != null) {
            if (p == ancestor) return true;
            p = p.getParent();
        }
        return false;
    }
}
