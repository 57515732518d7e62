package com.brinerio.gsem.tournament;

import android.text.Editable;
import android.text.TextWatcher;

import com.brinerio.gsem.helpers.RequestManager;

class ScorerSearchTextWatcher implements TextWatcher {
    final TournamentChooseScorerFragment fragment;

    ScorerSearchTextWatcher(TournamentChooseScorerFragment tournamentChooseScorerFragment) {
        this.fragment = tournamentChooseScorerFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }

    /**
     * Every text change starts a new search with the current text and the spinner's filter
     * counters.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        // Pending searches are cancelled on every change, clearing the box included, so an older
        // search's reply cannot replace this one's. An empty search with no filter restores the
        // initial list.
        RequestManager.getInstance(this.fragment.getActivity()).getRequestQueue().cancelAll(this.fragment.requestTag);
        this.fragment.searchText = String.valueOf(charSequence);
        this.fragment.fetchScorer(TournamentChooseScorerFragment.tournamentId, this.fragment.searchText, this.fragment.fromAppSelected, this.fragment.fromMyTeamSelected, "search");
    }
}
