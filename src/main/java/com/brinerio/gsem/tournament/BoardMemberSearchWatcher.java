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
        // Tagged requests are cancelled only for non-empty text. Clearing the field reloads
        // without cancelling, and every change starts a load.
        if (!String.valueOf(s).equals("")) {
            RequestManager.getInstance(fragment.getActivity()).getRequestQueue().cancelAll(fragment.requestTag);
        }

        fragment.searchText = String.valueOf(s);
        fragment.loadOtherPlayers(fragment.tournamentId, fragment.searchText, "search");

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
