package com.brinerio.gsem.cricspace.CricSpaceFeed;

import com.brinerio.gsem.cricspace.CricSpaceCommentAdapter;
import com.brinerio.gsem.cricspace.CommentModel;

import java.util.ArrayList;

/**
 * Comment actions for one post; items is changed in place, so anything else holding this list sees
 * the removals.
 */
class ListItemCallback implements CricSpaceCommentAdapter.CommentActionListener {
    final MainAdapter adapter;
    final ArrayList items;
    final int position;

    ListItemCallback(MainAdapter adapter, ArrayList items, int i) {
        this.adapter = adapter;
        this.items = items;
        this.position = i;
    }

    @Override
    public void onCommentClick(int i) {
        // The count sent to the listener comes from currentPost, not from the size of items.
        this.items.remove(i);
        this.adapter.notifyItemChanged(i);
        this.adapter.listener.onMatchSelected(this.adapter.boundPosition, this.adapter.currentPost.getCommentCount());
    }

    @Override
    public void onCommentEdited(int i, int i2) {
        MainAdapter.access$2100(this.adapter, i, this.items);
        this.adapter.notifyItemChanged(i);
    }

    @Override
    public void onCommentDeleted(int i) {
        // Negative indices are skipped here, but an index past the end of items still throws.
        if (i >= 0) {
            CommentModel commentModel = (CommentModel) this.items.get(i);
            this.adapter.listener.onPostUpdated(this.position, i, commentModel.getCommentId(), commentModel.getComment(), commentModel.getPosition());
        }
    }

    @Override
    public void onCommentReported(int i) {
        MainAdapter mainAdapter = this.adapter;
        MainAdapter.access$2300(mainAdapter, i, this.items, mainAdapter.boundPosition);
    }
}
