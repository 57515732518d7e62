/*
 * Handles a tap on a chip's remove control. Unless the chip belongs to the selected entry, it
 * detaches the clicked view's parent frame from firstContainer and parentLayout from that frame,
 * then reports the entry to the listener.
 */
package com.brinerio.gsem.match;

import android.view.View;
import android.widget.FrameLayout;

class ChipRemoveClickListener implements View.OnClickListener{
    final SelectedEntryManager owner;
    final FrameLayout parentLayout;
    ChipRemoveClickListener(SelectedEntryManager manager, FrameLayout parentLayout){
        this.owner = manager;
        this.parentLayout = parentLayout;
    }
    @Override
    public void onClick(View view) {
        // selectedId is compared with the string form of entry.getUserId(). When they match, the click
        // does nothing.
        if(!owner.selectedId.equals(String.valueOf(owner.entry.getUserId()))) {
            // view.getParent() still returns the same frame after this, because only the frame
            // left firstContainer, so the next line can cast it.
            owner.firstContainer.removeView((View)view.getParent());
            ((FrameLayout) view.getParent()).removeView(parentLayout);
            if(owner.listener != null){
                owner.listener.onEntrySelected(owner.entry);
            }
        }
    }
}
