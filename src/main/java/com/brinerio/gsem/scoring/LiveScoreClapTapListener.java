package com.brinerio.gsem.scoring;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

/**
 * Internal: Clap tap handler; a match can be clapped only once.
 */
class LiveScoreClapTapListener implements View.OnClickListener {
    /**
     * Holds the reference back to the owning fragment.
     */
    final LiveScoreDialogFragment fragment;

    /**
     * One clap is allowed per match. The prefs entry keyed by matchId defaults to true, meaning
     * not yet clapped.
     */
    LiveScoreClapTapListener(final LiveScoreDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.prefs.getBoolean(fragment.matchId, true)) {
            SharedPreferences.Editor editor = fragment.prefs.edit();
            // The flag is set before sending, so a repeat tap shows the toast even if the send
            // fails. apply() updates the in-memory value at once.
            editor.putBoolean(fragment.matchId, false);
            editor.apply();
            // Sends playerIdsB with teamAName. LiveScoreClapButtonListener uses the same key, so a
            // clap through either listener blocks the other.
            fragment.app.sendClap(fragment.matchId, fragment.playerIdsB, fragment.teamAName, fragment.userId);
        } else
            Toast.makeText(fragment.getActivity(), "Already Clapped", Toast.LENGTH_SHORT).show();
    }
}
