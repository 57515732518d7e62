package com.brinerio.gsem.tournamentJoin;

import android.text.Editable;
import android.text.TextWatcher;

import com.brinerio.gsem.helpers.RequestManager;

class SearchTextWatcher implements TextWatcher {
    final TournamentSelectPlayersFragment fragment;

    SearchTextWatcher(TournamentSelectPlayersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Every change cancels the pending requests and fetches again. Blank or whitespace-only
        // text fetches with no name, which with no role filter puts allPlayers back in the list.
        RequestManager.getInstance(fragment.getActivity()).getRequestQueue().cancelAll(fragment.searchTag);
        // selectedTeams holds the trimmed search text. PlayerToggleListener treats any non-empty
        // value as a filtered list.
        fragment.selectedTeams = String.valueOf(s).trim();
        fragment.fetchTeamPlayers(fragment.teamsId, fragment.selectedTeams, fragment.batsmanCount, fragment.bowlerCount, fragment.keeperCount, fragment.allRounderCount, "search");

    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
