/*
 * Configures the YouTube player once initialization finishes. It attaches the activity's playback
 * and state listeners and sets the fullscreen control flags. For a fresh (not restored) player, it
 * also stores the player on the activity and sets fullscreen from isPending. A failed
 * initialization only shows a short toast.
 */
package com.brinerio.gsem;

import android.widget.Toast;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

class SecondaryYoutubeInitListener implements YouTubePlayer.OnInitializedListener {
    final SecondaryActivity activity;

    SecondaryYoutubeInitListener(SecondaryActivity secondaryActivity) {
        activity = secondaryActivity;
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        player.setPlaybackEventListener(activity.playerListener);
        player.setPlayerStateChangeListener(activity.playerCallback);
        // setFullscreenControlFlags replaces any earlier flags and addFullscreenControlFlag ORs
        // another one in, so the final flag set is 8 | 5 = 13.
        player.setFullscreenControlFlags(8);
        player.addFullscreenControlFlag(5);
        // A restored player is not stored in youtubePlayer here, and its fullscreen state is not
        // changed.
        if (!wasRestored) {
            activity.youtubePlayer = player;
            player.setFullscreen(activity.isPending);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        Toast.makeText(activity.getApplicationContext(), "Failed To Initialize", Toast.LENGTH_SHORT).show();
    }
}
