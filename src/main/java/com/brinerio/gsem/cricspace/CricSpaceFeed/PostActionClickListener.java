package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.view.View;

/**
 * The position is read from the post row at click time and passed to the adapter's listener,
 * so a row moved by a removal or an insertion above it opens its own post.
 */
class PostActionClickListener implements View.OnClickListener {
    final MainAdapter adapter;
    final MainAdapter.PostViewHolder holder;

    PostActionClickListener(MainAdapter mainAdapter, MainAdapter.PostViewHolder holder) {
        this.adapter = mainAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onCommentsClick(holder.getAdapterPosition());
    }
}
