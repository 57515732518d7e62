package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.view.View;

/**
 * The position is fixed when the listener is created and is passed to the adapter's listener on
 * click.
 */
class PostActionClickListener implements View.OnClickListener {
    final MainAdapter adapter;
    final int position;

    PostActionClickListener(MainAdapter mainAdapter, int position) {
        this.adapter = mainAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onCommentsClick(position);
    }
}
