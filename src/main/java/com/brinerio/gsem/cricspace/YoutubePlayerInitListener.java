/*
 * YouTube player setup callback for the YoutubePlayer host held in this.player, while the bare
 * player parameter is the library instance: failure shows a toast, success loads the host's video
 * ids and seeks, and only a fresh start stores the player on the host and goes full screen.
 */
package com.brinerio.gsem.cricspace;

import android.widget.Toast;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

class YoutubePlayerInitListener implements YouTubePlayer.OnInitializedListener {
    final YoutubePlayer player;

    YoutubePlayerInitListener(YoutubePlayer player) {
        this.player = player;
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        Toast.makeText(this.player.getApplicationContext(), "Failed To Initialize", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        player.loadVideo(this.player.cueVideoId);
        player.loadVideo(this.player.videoId);
        player.setFullscreenControlFlags(8);
        player.seekToMillis(5);
        if (!wasRestored) {
            // For a restored player the host's youTubePlayer field is not set here, and the
            // start-time seek and full screen are skipped.
            this.player.youTubePlayer = player;
            this.player.youTubePlayer.setShowFullscreenButton(false);
            player.seekToMillis(YoutubePlayer.toSeekPosition(this.player.startTime));
            player.setFullscreen(true);
        }
    }
}
