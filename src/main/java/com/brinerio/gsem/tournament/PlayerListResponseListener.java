/*
 * Fills TournamentChooseBoardMemberFragment's player list from a response that holds
 * XSCData.PLAYERS. For a load (any searchType other than "search"), every parsed player is added
 * to players and then appended to allPlayers, which builds the master list. For a search, each
 * result copies its selection from the entry in allPlayers with the same id. The exception is
 * empty search text with modeIndex and pendingCount both 0, where players is reset to allPlayers
 * instead. Every callback hides the progress bar and calls setControlsEnabled(false), and a
 * successful response refreshes the adapter even if parsing fails.
 */
package com.brinerio.gsem.tournament;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.Player;

import org.json.JSONArray;
import org.json.JSONObject;

class PlayerListResponseListener implements ResponseListener {

    final TournamentChooseBoardMemberFragment fragment;
    final String searchType, searchText;

    PlayerListResponseListener(TournamentChooseBoardMemberFragment fragment, String searchType, String searchText) {
        this.fragment = fragment;
        this.searchType = searchType;
        this.searchText = searchText;
    }

    @Override
    public void onMessage(String result) {
        fragment.setProgressVisible(false);
        fragment.setControlsEnabled(false);
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        try {
            fragment.players.clear();
            fragment.setProgressVisible(false);
            fragment.setControlsEnabled(false);
            JSONObject jsonData =
                    jsonObject.getJSONObject("XSCData");
            JSONArray jsonArray =
                    jsonData.getJSONArray("PLAYERS");
            JSONObject options;
            Player player;
            for (int i = 0; i < jsonArray.length(); i++) {
                options = jsonArray.getJSONObject(i);
                player = new Player(options);
                // Each player's ball count is set to its index in the response, so the third entry
                // gets 2.
                player.setBallCount(i);
                if (!searchType.equalsIgnoreCase("search")) {
                    fragment.players.add(player);
                } else {
                    // The reset branch runs for each element, but it clears players before adding,
                    // so players ends as one copy of allPlayers; with an empty PLAYERS array,
                    // players stays empty.
                    if (!searchText.isEmpty() || fragment.modeIndex != 0 || fragment.pendingCount != 0) {
                        for (int j = 0; j < fragment.allPlayers.size(); j++) {
                            if (fragment.allPlayers.get(j).getPlayerId() == options.getInt("PLAYER_ID")) {
                                if (fragment.allPlayers.get(j).isSelected()) {
                                    player.setSelected(true);
                                }
                            }
                        }
                        fragment.players.add(player);
                    } else {
                        fragment.players.clear();
                        fragment.players.addAll(fragment.allPlayers);
                    }
                }
            }
            // Only loads extend allPlayers, so searches never add to it, and a second load appends
            // its players after the earlier ones.
            if (!searchType.equalsIgnoreCase("search"))
                fragment.allPlayers.addAll(fragment.players);

        } catch (Exception e) {
            e.printStackTrace();

        }
        fragment.playerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String result) {
        fragment.setProgressVisible(false);
        fragment.setControlsEnabled(false);

    }
}
