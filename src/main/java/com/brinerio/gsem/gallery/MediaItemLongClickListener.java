package com.brinerio.gsem.gallery;

import android.view.View;

/**
 * On a long press on a gallery detail item, records it as the adapter's selected position and
 * marks it selected, unless its media id is "0".
 */
class MediaItemLongClickListener implements View.OnLongClickListener {
    final GalleryDetailAdapter.GalleryItemViewHolder holder;
    final GalleryDetailAdapter owner;

    MediaItemLongClickListener(GalleryDetailAdapter.GalleryItemViewHolder holder, GalleryDetailAdapter owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        int p = holder.getAdapterPosition();
        if (owner.selectedPosition != -1) {
            MediaItem prevItem = owner.items.get(owner.selectedPosition);
            prevItem.setSelected(false);
            owner.notifyItemChanged(owner.selectedPosition);
        }

        // The position is stored even for an item with id "0", but that item is not marked, so no
        // row appears selected.
        owner.selectedPosition = p;
        MediaItem item = owner.items.get(owner.selectedPosition);

        if (!item.getMediaId().equals("0")) {
            item.setSelected(true);
            owner.notifyItemChanged(owner.selectedPosition);
        }

        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
