package com.brinerio.gsem.match;

import android.text.Editable;
import android.text.TextWatcher;

import com.brinerio.gsem.helpers.RequestManager;

class ChooseMatchPlayersSearchWatcher implements TextWatcher {
    final ChooseMatchPlayers players;

    ChooseMatchPlayersSearchWatcher(ChooseMatchPlayers players) {
        this.players = players;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Pending searchTag requests are cancelled on every change, blank text included (the list
        // then reloads with an empty key), so an older search's reply cannot replace this one's.
        RequestManager.getInstance(players.getActivity()).getRequestQueue().cancelAll(players.searchTag);

        players.searchKey = String.valueOf(s).trim();
        // pageIndex 1, set by spinner position 1, means team search. Anything else filters
        // own-team players by the key.
        if (players.pageIndex == 1) {
            players.searchTeamPlayers(players.searchKey, players.pageIndex, players.loadStep, "search");
        } else {
            players.loadOwnTeamPlayers(players.searchKey, "search");
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
