package com.brinerio.gsem.scoring;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Internal: Scores-update BroadcastReceiver of {@link CommentaryFragment}.
 */
class CommentaryMatchReceiver extends BroadcastReceiver {
    /**
     * Holds the reference back to the owning fragment.
     */
    final CommentaryFragment fragment;

    CommentaryMatchReceiver(CommentaryFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // matchId defaults to 0 when the extra is absent. The int is turned into a string to
            // compare with the fragment's string id, so broadcasts for other matches are ignored.
            if (("" + intent.getIntExtra("matchId", 0)).equals(fragment.matchId))
                fragment.loadNextOvers(); // updating info here
        } catch (Exception e) {
            // Failures are only printed.
            e.printStackTrace();
        }
    }
}
