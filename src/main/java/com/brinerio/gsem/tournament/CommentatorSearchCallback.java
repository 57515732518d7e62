/*
 * Fills the fragment's players list from the XSCData array of a search reply, tagging each player
 * with its index. In search mode it carries selection over from initialPlayers by player id. In
 * any other mode the fetched players are also appended to initialPlayers, which builds the
 * unfiltered list that later searches compare against. Every reply, success or failure, turns the
 * progress indicator off and calls setControlsEnabled(false). Success and parse failure both end
 * by refreshing playerAdapter.
 */
package com.brinerio.gsem.tournament;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.Player;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class CommentatorSearchCallback implements ResponseListener {
    final TournamentChooseCommentatoresFragment fragment;
    /**
     * Compared with "search" ignoring case, and any other value is handled as the initial load.
     */
    final String searchMode;
    final String searchText;

    CommentatorSearchCallback(TournamentChooseCommentatoresFragment fragment, String searchMode, String searchText) {
        this.fragment = fragment;
        this.searchMode = searchMode;
        this.searchText = searchText;
    }

    @Override
    public void onMessage(String message) {
        this.fragment.showProgress(false);
        this.fragment.setControlsEnabled(false);
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // Cleared before parsing, so a missing or malformed XSCData leaves the list empty
            // rather than stale.
            this.fragment.players.clear();
            this.fragment.showProgress(false);
            this.fragment.setControlsEnabled(false);
            JSONArray jsonArray = response.getJSONArray("XSCData");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Player player = new Player(jsonObject);
                // Stores the element's position in the reply as its ball count, so the third
                // element gets 2.
                player.setBallCount(i);
                ArrayList<Player> arrayList;
                if (!this.searchMode.equalsIgnoreCase("search")) {
                    arrayList = this.fragment.players;
                } else {
                    // An empty search with both source flags at zero shows the whole initial list
                    // instead of the response. This repeats for every element with the same
                    // result, and an empty response array leaves players empty.
                    if (this.searchText.isEmpty() && this.fragment.fromAppSelected == 0 && this.fragment.fromMyTeamSelected == 0) {
                        this.fragment.players.clear();
                        this.fragment.players.addAll(this.fragment.initialPlayers);
                        continue;
                    }
                    for (int j = 0; j < this.fragment.initialPlayers.size(); j++) {
                        // A player is marked selected only when its id matches an initialPlayers
                        // entry that is itself selected. getInt throws if PLAYER_ID is missing,
                        // and that ends in the catch below.
                        if (this.fragment.initialPlayers.get(j).getPlayerId() == jsonObject.getInt("PLAYER_ID") && this.fragment.initialPlayers.get(j).isSelected()) {
                            player.setSelected(true);
                        }
                    }
                    arrayList = this.fragment.players;
                }
                arrayList.add(player);
            }
            if (!this.searchMode.equalsIgnoreCase("search")) {
                this.fragment.initialPlayers.addAll(this.fragment.players);
            }
            this.fragment.playerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            this.fragment.playerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String error) {
        this.fragment.showProgress(false);
        this.fragment.setControlsEnabled(false);
    }
}
