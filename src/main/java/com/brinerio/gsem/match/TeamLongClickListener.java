/*
 * Long-click handler that stores the owner entry's user id as a string and reveals the held layout
 * when that id differs from the owner's selectedId.
 */
package com.brinerio.gsem.match;

import android.view.View;
import android.widget.FrameLayout;

class TeamLongClickListener implements View.OnLongClickListener {
    final SelectedEntryManager owner;
    final FrameLayout layout;

    TeamLongClickListener(SelectedEntryManager owner, FrameLayout layout){

        this.owner=owner;
        this.layout=layout;
    }

    @Override
    public boolean onLongClick(View view) {
        owner.emptyString = owner.entry.getUserId()+"";
        if (!owner.selectedId.equals(owner.emptyString)) {
            layout.setVisibility(View.VISIBLE);
        }
        // false leaves the long press unconsumed, so the view may still get a regular click when
        // released.
        return false;
    }
}
