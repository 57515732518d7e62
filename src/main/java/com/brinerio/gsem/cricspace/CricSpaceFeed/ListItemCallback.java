/*
 * Relays comment actions from a post's comment list back into MainAdapter and its listener. Items
 * holds CommentModel entries indexed by the commentIndex each callback receives; position is the
 * post's position, fixed at construction.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import com.brinerio.gsem.cricspace.CricSpaceCommentAdapter;
import com.brinerio.gsem.cricspace.CommentModel;

import java.util.ArrayList;

class ListItemCallback implements CricSpaceCommentAdapter.CommentActionListener {
    final MainAdapter adapter;
    final ArrayList items;
    final int position;

    ListItemCallback(MainAdapter adapter, ArrayList items, int position) {
        this.adapter = adapter;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onCommentClick(int commentIndex) {
        // remove throws IndexOutOfBoundsException for an index outside the list, before either
        // call below runs.
        this.items.remove(commentIndex);
        this.adapter.notifyItemChanged(commentIndex);
        this.adapter.listener.onMatchSelected(this.adapter.boundPosition, this.adapter.currentPost.getCommentCount());
    }

    @Override
    public void onCommentEdited(int commentIndex, int i2) {
        MainAdapter.callBlockComment(this.adapter, commentIndex, this.items);
        this.adapter.notifyItemChanged(commentIndex);
    }

    @Override
    public void onCommentDeleted(int commentIndex) {
        // A negative index is ignored; otherwise the comment's id, text and own position go to
        // onPostUpdated along with this post's position.
        if (commentIndex >= 0) {
            CommentModel commentModel = (CommentModel) this.items.get(commentIndex);
            this.adapter.listener.onPostUpdated(this.position, commentIndex, commentModel.getCommentId(), commentModel.getComment(), commentModel.getPosition());
        }
    }

    @Override
    public void onCommentReported(int commentIndex) {
        MainAdapter mainAdapter = this.adapter;
        // Unlike onCommentDeleted, the report dialog gets the adapter's boundPosition rather than
        // the position captured here.
        MainAdapter.callShowReportDialog(mainAdapter, commentIndex, this.items, mainAdapter.boundPosition);
    }
}
