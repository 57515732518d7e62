package com.brinerio.gsem.scoring;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

/**
 * Internal: Clap button handler; a match can be clapped only once.
 */
class LiveScoreClapButtonListener implements View.OnClickListener {
    /**
     * Holds the reference back to the owning fragment.
     */
    final LiveScoreDialogFragment fragment;

    /**
     * One clap is allowed per match. The prefs entry keyed by matchId defaults to true, meaning
     * not yet clapped.
     */
    LiveScoreClapButtonListener(final LiveScoreDialogFragment fragment) {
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
            // Sends playerIdsA with teamBName. The other clap listeners share this key, so a clap
            // through any of them blocks the rest.
            fragment.app.sendClap(fragment.matchId, fragment.playerIdsA, fragment.teamBName, fragment.userId);
        } else
            Toast.makeText(fragment.getActivity(), "Already Clapped", Toast.LENGTH_SHORT).show();
    }
}
