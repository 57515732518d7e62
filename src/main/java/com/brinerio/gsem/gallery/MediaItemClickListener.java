/*
 * On a tap on a gallery detail item, clears the previous selection and reports the tapped position
 * to the listener, with 0 as the second argument.
 */
package com.brinerio.gsem.gallery;

import android.view.View;

class MediaItemClickListener implements View.OnClickListener {
    final GalleryDetailAdapter.GalleryItemViewHolder holder;
    final GalleryDetailAdapter owner;


    MediaItemClickListener(GalleryDetailAdapter.GalleryItemViewHolder holder, GalleryDetailAdapter owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // selectedPosition is not updated here, so it still names the row that was just
        // unselected.
        if (owner.selectedPosition != -1) {
            MediaItem prevItem = owner.items.get(owner.selectedPosition);
            prevItem.setSelected(false);
            owner.notifyItemChanged(owner.selectedPosition);
        }

        if (owner.listener != null)
            owner.listener.onItemClick(holder.getAdapterPosition(), 0);
    }
}
