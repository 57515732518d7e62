package com.brinerio.gsem.scoring;

import android.util.Log;

/**
 * Refreshes the score on onDataReady. Any exception from onTeamSelect is logged under scoringTag
 * and not rethrown.
 */
class DialogScoringListener implements LiveScoreDialogFragment.RefreshListener {
    final DialogScoringFragment fragment;

    DialogScoringListener(final DialogScoringFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReady() {
        try {
            fragment.onTeamSelect();
        } catch (final Exception e) {
            Log.e(fragment.scoringTag, "excep" + e);
        }
    }
}
