package com.brinerio.gsem.cricspace;

import com.google.android.youtube.player.YouTubePlayer;

/**
 * onVideoEnded() is the only callback with an effect, calling playCurrentVideo(). Errors and other state
 * changes are ignored.
 */
class LiveVideoPlayerStateListener implements YouTubePlayer.PlayerStateChangeListener {
    final LiveVideosFragment fragment;

    LiveVideoPlayerStateListener(LiveVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdStarted() {
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onError(YouTubePlayer.ErrorReason reason) {
    }

    @Override
    public void onVideoEnded() {
        fragment.playCurrentVideo();
    }

    @Override
    public void onVideoStarted() {
    }

    @Override
    public void onLoaded(String name) {
    }
}
