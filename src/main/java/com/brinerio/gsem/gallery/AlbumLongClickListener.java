/*
 * On a long press, makes the pressed album the adapter's only selected row. It unselects and
 * redraws the previously stored row, then marks the new one so its bind shows the close button.
 */
package com.brinerio.gsem.gallery;

import android.view.View;

class AlbumLongClickListener implements View.OnLongClickListener {
    final AlbumAdapter.AlbumViewHolder holder;
    final AlbumAdapter adapter;

    AlbumLongClickListener(AlbumAdapter.AlbumViewHolder holder, AlbumAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        int p = holder.getAdapterPosition();
        if (adapter.selectedPosition != -1) {
            adapter.folders.get(adapter.selectedPosition).setSelected(false);
            adapter.notifyItemChanged(adapter.selectedPosition);
        }

        adapter.selectedPosition = p;

        adapter.folders.get(adapter.selectedPosition).setSelected(true);
        adapter.notifyItemChanged(adapter.selectedPosition);

        // Returning true consumes the long press, so the card's click listener does not fire as
        // well.
        return true;
    }
}
