package com.brinerio.gsem.tournament;

import android.view.View;

/**
 * Plain, non-debounced click forwarding to dismiss(), so each fast repeat tap calls it
 * again.
 */
class ScorerActionClickListener implements View.OnClickListener {
    final TournamentChooseScorerFragment fragment;

    ScorerActionClickListener(TournamentChooseScorerFragment tournamentChooseScorerFragment) {
        this.fragment = tournamentChooseScorerFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.dismiss();
    }
}
