/*
 * Handles the scorer-list reply for TournamentChooseScorerFragment. Every outcome hides progress
 * and calls setControlsEnabled(false), and a success rebuilds the fragment's players list from the
 * XSCData array. A non-search fetch fills players and then appends them to initialPlayers, the
 * list that holds selection state. A search fetch builds the shown list from the reply, carrying
 * selections over from initialPlayers by PLAYER_ID, or restores initialPlayers when the text and
 * both filters are empty.
 */
package com.brinerio.gsem.tournament;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.Player;

import org.json.JSONArray;
import org.json.JSONObject;

class ScorerListCallback implements ResponseListener {
    final TournamentChooseScorerFragment fragment;
    final String searchType;
    final String searchText;

    ScorerListCallback(TournamentChooseScorerFragment tournamentChooseScorerFragment, String searchType, String searchText) {
        this.fragment = tournamentChooseScorerFragment;
        this.searchType = searchType;
        this.searchText = searchText;
    }

    @Override
    public void onMessage(String str) {
        this.fragment.showProgress(false);
        this.fragment.setControlsEnabled(false);
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // Cleared first so a reply replaces the shown list instead of adding to it.
            fragment.players.clear();
            this.fragment.showProgress(false);
            this.fragment.setControlsEnabled(false);
            JSONArray rows = response.getJSONArray("XSCData");
            for (int i2 = 0; i2 < rows.length(); i2++) {
                JSONObject row = rows.getJSONObject(i2);
                Player player = new Player(row);
                // The row index goes into setBallCount, so the first row gets 0, the second 1, and
                // so on.
                player.setBallCount(i2);
                if (!this.searchType.equalsIgnoreCase("search")) {
                    this.fragment.players.add(player);
                } else if (this.searchText.isEmpty() && this.fragment.fromAppSelected == 0 && this.fragment.fromMyTeamSelected == 0) {
                    // An empty search without filters restores the full initial list
                    this.fragment.players.clear();
                    // This branch runs once per row, so three rows clear and refill the list three
                    // times and end equal to initialPlayers; with zero rows it never runs and
                    // players stays empty.
                    this.fragment.players.addAll(this.fragment.initialPlayers);
                } else {
                    // Keep the selection state of players already chosen in the initial list
                    for (int i3 = 0; i3 < this.fragment.initialPlayers.size(); i3++) {
                        // A selected entry in initialPlayers with id 7 marks the new row with
                        // PLAYER_ID 7 as selected; a row without PLAYER_ID makes getInt throw,
                        // which the catch below handles.
                        if (this.fragment.initialPlayers.get(i3).getPlayerId() == row.getInt("PLAYER_ID") && this.fragment.initialPlayers.get(i3).isSelected()) {
                            player.setSelected(true);
                        }
                    }
                    this.fragment.players.add(player);
                }
            }
            // Only the unfiltered load extends initialPlayers, so search results never enter that
            // list.
            if (!this.searchType.equalsIgnoreCase("search")) {
                this.fragment.initialPlayers.addAll(this.fragment.players);
            }
            this.fragment.playerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            this.fragment.playerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String str) {
        this.fragment.showProgress(false);
        this.fragment.setControlsEnabled(false);
    }
}
