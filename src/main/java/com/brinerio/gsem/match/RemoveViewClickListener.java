/*
 * Click handler that acts unless the owner's entry is the selected one: it removes the clicked
 * view's parent from the owner's second container, detaches the held layout from that parent and
 * reports the entry to the owner's listener.
 */
package com.brinerio.gsem.match;

import android.view.View;
import android.widget.FrameLayout;

class RemoveViewClickListener implements View.OnClickListener {
    final SelectedEntryManager owner;
    final FrameLayout layout;
    RemoveViewClickListener(SelectedEntryManager owner, FrameLayout layout) {
        this.owner=owner;
        this.layout=layout;
    }
    @Override
    public void onClick(View view) {
            // Compares string forms: a user id of 15 matches only a selectedId of "15".
            if (!owner.selectedId.equals(owner.entry.getUserId() + "")) {
                // Taking the parent out of its container leaves the clicked view inside that
                // parent, so getParent below still returns the same FrameLayout.
                owner.secondContainer.removeView((View) view.getParent());
                ((FrameLayout) view.getParent()).removeView(layout);
                if (owner.listener != null) {
                    owner.listener.onEntrySelected(owner.entry);
                }
            }
    }
}
