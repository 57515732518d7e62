package com.brinerio.gsem;

import android.widget.Toast;

import com.google.android.youtube.player.b_2;
import com.google.android.youtube.player.c_2;

class SecondaryYoutubeInitListener implements c_2.b_2 {
    final SecondaryActivity activity;

    SecondaryYoutubeInitListener(SecondaryActivity secondaryActivity) {
        activity = secondaryActivity;
    }

    @Override
    public void a(c_2.e_2 provider, c_2 player, boolean wasRestored) {
        player.a(activity.youtubePlaybackListener);
        player.a(activity.youtubeInitListener);
        player.b(8);
        player.a(5);
        // The player is stored on the activity and given isPending only on a fresh init. A
        // restored player is left as it is.
        if (!wasRestored) {
            activity.youtubePlayer = player;
            player.b(activity.isPending);
        }
    }

    /**
     * A failed init only shows a toast; youtubePlayer is left unchanged.
     */
    @Override
    public void a(c_2.e_2 provider, b_2 result) {
        Toast.makeText(activity.getApplicationContext(), "Failed To Initialize", Toast.LENGTH_SHORT).show();
    }
}
