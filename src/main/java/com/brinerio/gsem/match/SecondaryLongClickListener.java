/*
 * Long-press handler that reveals the frame holding a row's remove control, unless the row's
 * player has the user id in selectedId, compared as strings.
 */
package com.brinerio.gsem.match;

import android.view.View;
import android.widget.FrameLayout;

class SecondaryLongClickListener implements View.OnLongClickListener {
    final PlayerRowAdder holder;
    final FrameLayout layout;

    SecondaryLongClickListener(PlayerRowAdder battingEntry, FrameLayout frameLayout) {
        this.holder = battingEntry;
        this.layout = frameLayout;
    }

    @Override
    public boolean onLongClick(View v) {
        if (!this.holder.selectedId.equals(String.valueOf(this.holder.player.getUserId()))) {
            this.layout.setVisibility(View.VISIBLE);
        }
        // False leaves the long click unconsumed.
        return false;
    }
}
