/*
 * A playback event listener for the YouTube player. All five of its callbacks have empty bodies,
 * so pausing, buffering, seeking, playing and stopping trigger nothing; it only stores the
 * fragment.
 */
package com.brinerio.gsem.cricspace;

import com.google.android.youtube.player.YouTubePlayer;

class LiveVideoPlaybackListener implements YouTubePlayer.PlaybackEventListener {
    final LiveVideosFragment fragment;

    LiveVideoPlaybackListener(LiveVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPaused() {
    }

    @Override
    public void onBuffering(boolean playing) {
    }

    @Override
    public void onSeekTo(int newTime) {
    }

    @Override
    public void onPlaying() {
    }

    @Override
    public void onStopped() {
    }
}
