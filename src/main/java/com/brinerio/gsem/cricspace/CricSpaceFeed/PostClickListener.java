package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.view.View;

/**
 * The position is fixed when the listener is created and is passed unchanged to the adapter's
 * listener on click.
 */
class PostClickListener implements View.OnClickListener {
    final MainAdapter adapter;
    final int position;

    PostClickListener(MainAdapter mainAdapter, int position) {
        this.adapter = mainAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        adapter.listener.onCommentsClick(position);

    }
}
