/*
 * Click handler for a comment's options control. It opens the adapter's menu at the holder's
 * optionsView for the position captured when the listener was created.
 */
package com.brinerio.gsem.cricspace;

import android.view.View;

class PostItemClickListener implements View.OnClickListener {
    final CricSpaceCommentAdapter adapter;
    final int position;
    final CricSpaceCommentAdapter.CommentViewHolder holder;

    PostItemClickListener(CricSpaceCommentAdapter adapterA, int posA, CricSpaceCommentAdapter.CommentViewHolder holderA) {
        this.adapter = adapterA;
        this.position = posA;
        this.holder = holderA;
    }

    @Override
    public void onClick(View view) {
        // The captured position may no longer fit the comments list, so a click at an index
        // outside 0 to size-1 is ignored.
        if (this.position >= 0 && this.position < this.adapter.comments.size()) {
            this.adapter.showMenu(holder.optionsView, this.position,holder);

        }
    }
}
