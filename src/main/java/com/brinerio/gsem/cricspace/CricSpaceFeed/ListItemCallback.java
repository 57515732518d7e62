package com.brinerio.gsem.cricspace.CricSpaceFeed;

import com.brinerio.gsem.cricspace.CommentListAdapter;
import com.brinerio.gsem.cricspace.CommentModel;

import java.util.ArrayList;

/**
 * Comment actions for one post; items is changed in place, so anything else holding this list sees
 * the removals.
 */
class ListItemCallback implements CommentListAdapter.CommentActionListener {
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
        this.adapter.c(i);
        this.adapter.listener.onCommentCountChanged(this.adapter.boundPosition, this.adapter.currentPost.getCommentCount());
    }

    @Override
    public void onCommentEdited(int i, int i2) {
        MainAdapter.updateComment(this.adapter, i, this.items);
        this.adapter.c(i);
    }

    @Override
    public void onCommentDeleted(int i) {
        // Negative indices are skipped here, but an index past the end of items still throws.
        if (i >= 0) {
            CommentModel commentModel = (CommentModel) this.items.get(i);
            this.adapter.listener.onEditComment(this.position, i, commentModel.getCommentId(), commentModel.getComment(), commentModel.getPosition());
        }
    }

    @Override
    public void onCommentReported(int i) {
        MainAdapter mainAdapter = this.adapter;
        MainAdapter.reportComment(mainAdapter, i, this.items, mainAdapter.boundPosition);
    }
}
