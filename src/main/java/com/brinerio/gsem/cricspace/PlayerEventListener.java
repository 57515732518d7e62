/*
 * YouTube playback event listener holding a YoutubePlayer reference. Every playback callback is
 * empty, so playback events cause no action here.
 */
package com.brinerio.gsem.cricspace;

import com.google.android.youtube.player.YouTubePlayer;

/**
 * Playback event listener for the player; all callbacks are no-ops.
 */
class PlayerEventListener implements YouTubePlayer.PlaybackEventListener {
    final YoutubePlayer player;

    PlayerEventListener(YoutubePlayer player) {
        this.player = player;
    }

    @Override
    public void onPlaying() {

    }

    @Override
    public void onSeekTo(int position) {

    }

    @Override
    public void onBuffering(boolean isBuffering) {

    }

    @Override
    public void onPaused() {

    }

    @Override
    public void onStopped() {

    }
}
