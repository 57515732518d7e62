package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.view.View;

import com.allattentionhere.autoplayvideos.AAH_CustomViewHolder;

/**
 * Each click makes one of two holder calls, picked by isPlaying(), and then calls setPaused once.
 */
class PlayPauseClickListener implements View.OnClickListener {
    final MainAdapter mainAdapter;
    final MainAdapter.PostViewHolder postViewHolder;

    PlayPauseClickListener(MainAdapter mainAdapter, MainAdapter.PostViewHolder postViewHolder) {
        this.mainAdapter = mainAdapter;
        this.postViewHolder = postViewHolder;
    }

    @Override
    public void onClick(View view) {
        AAH_CustomViewHolder holder;
        boolean paused;
        // The flag handed to setPaused records the branch taken: true after pauseVideo(), false after playVideo().
        if (this.postViewHolder.isPlaying()) {
            this.postViewHolder.pauseVideo();
            holder = this.postViewHolder;
            paused = true;
        } else {
            this.postViewHolder.playVideo();
            holder = this.postViewHolder;
            paused = false;
        }
        holder.setPaused(paused);
    }
}
