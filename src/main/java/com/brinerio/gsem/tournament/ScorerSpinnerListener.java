package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.AdapterView;

import com.brinerio.gsem.helpers.RequestManager;

/**
 * Maps the filter spinner position onto the fragment's two counters and re-runs the scorer search.
 */
class ScorerSpinnerListener implements AdapterView.OnItemSelectedListener {
    final TournamentChooseScorerFragment fragment;

    ScorerSpinnerListener(TournamentChooseScorerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Both are reset first so at most one is 1: position 0 sets fromMyTeamSelected, position 1 sets
        // fromAppSelected, and any other position leaves both 0.
        this.fragment.fromAppSelected = 0;
        this.fragment.fromMyTeamSelected = 0;
        if (position != 0) {
            if (position == 1) {
                this.fragment.fromAppSelected = 1;
            }
        } else {
            this.fragment.fromMyTeamSelected = 1;
        }
        // The first selection comes from the spinner's initial setup and does not trigger a search
        if (this.fragment.spinnerInitialized) {
            RequestManager.getInstance(this.fragment.getActivity()).getRequestQueue().cancelAll(this.fragment.requestTag);
            this.fragment.fetchScorer(TournamentChooseScorerFragment.tournamentId, this.fragment.searchText, this.fragment.fromAppSelected, this.fragment.fromMyTeamSelected, "search");
            return;
        }
        this.fragment.spinnerInitialized = true;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
