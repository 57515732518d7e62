package com.brinerio.gsem.tournament;

import android.text.Editable;
import android.text.TextWatcher;

import com.brinerio.gsem.helpers.RequestManager;

class BoardMemberSearchWatcher implements TextWatcher {

    final TournamentChooseBoardMemberFragment fragment;

    BoardMemberSearchWatcher(TournamentChooseBoardMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Tagged requests are cancelled on every change, clearing the field included, so an older
        // search's reply cannot replace this one's; every change starts a load.
        RequestManager.getInstance(fragment.getActivity()).getRequestQueue().cancelAll(fragment.requestTag);

        fragment.searchText = String.valueOf(s);
        fragment.loadOtherPlayers(fragment.tournamentId, fragment.searchText, "search");

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
