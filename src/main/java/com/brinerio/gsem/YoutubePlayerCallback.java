package com.brinerio.gsem;

import com.google.android.youtube.player.YouTubePlayer;

/**
 * Player state callbacks for the YouTube player in SecondaryActivity; none of them needs an action
 * there.
 */
class YoutubePlayerCallback implements YouTubePlayer.PlayerStateChangeListener {
    final SecondaryActivity activity;

    YoutubePlayerCallback(SecondaryActivity secondaryActivity) {
        activity = secondaryActivity;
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
    }

    @Override
    public void onVideoEnded() {
    }

    @Override
    public void onError(YouTubePlayer.ErrorReason reason) {
    }
}
