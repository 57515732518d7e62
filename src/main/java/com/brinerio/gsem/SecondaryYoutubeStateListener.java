/*
 * Playback event listener bound to SecondaryActivity. All five callbacks (buffering, playing,
 * stopped, seek and paused) have empty bodies, so attaching it reacts to no playback change.
 */
package com.brinerio.gsem;

import com.google.android.youtube.player.YouTubePlayer;

class SecondaryYoutubeStateListener implements YouTubePlayer.PlaybackEventListener {
    final SecondaryActivity activity;

    SecondaryYoutubeStateListener(SecondaryActivity secondaryActivity) {
        activity = secondaryActivity;
    }

    @Override
    public void onBuffering(boolean flag) {
    }

    @Override
    public void onPlaying() {
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onSeekTo(int newPositionMillis) {
    }

    @Override
    public void onPaused() {
    }
}
