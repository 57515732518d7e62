package com.brinerio.gsem.cricspace;

import com.google.android.youtube.player.YouTubePlayer;

/**
 * c() is the only callback with an effect, calling playCurrentVideo(). Errors and other state
 * changes are ignored.
 */
class LiveVideoPlayerStateListener implements YouTubePlayer.PlayerStateChangeListener {
    final LiveVideosFragment fragment;

    LiveVideoPlayerStateListener(LiveVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }

    @Override
    public void onError(YouTubePlayer.ErrorReason reason) {
    }

    @Override
    public void c() {
        fragment.playCurrentVideo();
    }

    @Override
    public void d() {
    }

    @Override
    public void onLoaded(String name) {
    }
}
