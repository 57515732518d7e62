package com.brinerio.gsem.cricspace;

import android.widget.Toast;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

/**
 * Configures the YouTube player once it is initialised, using the ids and the start time held by
 * the enclosing YoutubePlayer.
 */
class YoutubePlayerInitListener implements YouTubePlayer.OnInitializedListener {
    final YoutubePlayer player;

    YoutubePlayerInitListener(YoutubePlayer player) {
        this.player = player;
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        Toast.makeText(this.player.getApplicationContext(), "Failed To Initialize", 0).show();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        player.a(this.player.cueVideoId);
        player.a(this.player.videoId);
        player.b(8);
        player.a(5);
        // Only a fresh initialisation stores the player in youtubePlayer and seeks to the position
        // derived from startTime. A restored player gets neither.
        if (!wasRestored) {
            this.player.youtubePlayer = player;
            this.player.youtubePlayer.a(false);
            player.a(YoutubePlayer.toSeekPosition(this.player.startTime));
            player.b(true);
        }
    }
}
