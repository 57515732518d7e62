/*
 * Receives the YouTube player initialization result. A failure shows a short toast. A success
 * attaches the fragment's state-change and playback listeners and, for a newly created player,
 * hands the player to the fragment and starts loading the video list.
 */
package com.brinerio.gsem.cricspace;

import android.widget.Toast;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

class LiveVideoPlayerInitListener implements YouTubePlayer.OnInitializedListener {
    final LiveVideosFragment fragment;

    LiveVideoPlayerInitListener(LiveVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        // A Toast needs a non-null context, so the failure message is shown only when getContext() returns
        // one.
        if (fragment.getContext() != null)
            Toast.makeText(fragment.getContext(), "Failed To Initialize", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        player.setPlayerStateChangeListener(fragment.playerListener);
        player.setPlaybackEventListener(fragment.playerStateListener);
        // The listeners are attached before this check, so a restored player gets them too. A
        // restored player is not stored in youTubePlayer and does not trigger loadVideoList().
        if (!wasRestored) {
            fragment.youTubePlayer = player;
            fragment.loadVideoList();
        }
    }
}
