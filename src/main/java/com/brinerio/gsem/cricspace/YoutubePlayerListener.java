package com.brinerio.gsem.cricspace;

import android.view.View;

import com.google.android.youtube.player.YouTubePlayer;

/**
 * Player state callbacks of the full-screen YouTube player: the loading overlay goes away once
 * the video starts; the other states need nothing.
 */
class YoutubePlayerListener implements YouTubePlayer.PlayerStateChangeListener {
    final YoutubePlayer player;

    YoutubePlayerListener(YoutubePlayer player) {
        this.player = player;
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onLoaded(String videoId) {
    }

    @Override
    public void onAdStarted() {
    }

    @Override
    public void onVideoStarted() {
        player.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onVideoEnded() {
    }

    @Override
    public void onError(YouTubePlayer.ErrorReason reason) {
    }
}
