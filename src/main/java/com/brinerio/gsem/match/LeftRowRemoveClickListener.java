/*
 * Removes a player's row from leftContainer when its remove control is tapped. The row is kept
 * when the player's user id, turned into a string, equals selectedId; for example, selectedId "12"
 * protects user id 12. After removal, the holder's listener, if one is set, gets onPlayerSelected
 * with the player.
 */
package com.brinerio.gsem.match;

import android.view.View;
import android.widget.FrameLayout;

class LeftRowRemoveClickListener implements View.OnClickListener {
    final PlayerRowAdder holder;
    final FrameLayout layout;

    LeftRowRemoveClickListener(PlayerRowAdder battingEntry, FrameLayout frameLayout) {
        this.holder = battingEntry;
        this.layout = frameLayout;
    }

    @Override
    public void onClick(View v) {
        if (!this.holder.selectedId.equals(String.valueOf(this.holder.player.getUserId()))) {
            // The tapped view's parent is taken from leftContainer, and then the frame is detached
            // from that parent. This assumes the parent is a FrameLayout.
            this.holder.leftContainer.removeView((View) v.getParent());
            ((FrameLayout) v.getParent()).removeView(this.layout);
            if (this.holder.listener != null) {
                this.holder.listener.onPlayerSelected(this.holder.player);
            }
        }
    }
}
