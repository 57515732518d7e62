package com.brinerio.gsem.tournament;

import android.text.Editable;
import android.text.TextWatcher;

import com.brinerio.gsem.helpers.RequestManager;

/**
 * Runs an umpire search on every text change.
 */
class UmpireSearchTextWatcher implements TextWatcher {
    final TournamentChooseUmpiresFragment fragment;

    UmpireSearchTextWatcher(TournamentChooseUmpiresFragment target) {
        fragment = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Pending searches are cancelled on every change, clearing the box included, so an older
        // search's reply cannot replace this one's.
        RequestManager.getInstance(fragment.getActivity()).getRequestQueue().cancelAll(fragment.requestTag);

        // searchText is stored so that the spinner listener searches with the same text.
        fragment.searchText = String.valueOf(s);
        fragment.fetchUmpire(fragment.tournamentId, fragment.searchText, fragment.fromAppSelected, fragment.fromMyTeamSelected, "search");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
