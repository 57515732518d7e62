/*
 * Handles the server reply when the player chooser reloads, building Players from XSCData.PLAYERS
 * into searchResults with the same selectedIds and availablePlayers rules as the load callback. It
 * also keeps the current user in selectedList and merges results into availablePlayers while
 * isLoading is false, using set-based deduplication. If selectedPlayer is still null after the
 * loop, it builds one from the stored preferences. Every callback path hides progress and
 * re-enables the search field cPlayerEdTxt.
 */
package com.brinerio.gsem.match;

import android.view.View;
import android.widget.Toast;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.Player;

import org.json.JSONArray;
import org.json.JSONObject;

class ChooseMatchPlayersRefreshCallback implements ResponseListener {
    final ChooseMatchPlayers players;
    final String queryType;

    ChooseMatchPlayersRefreshCallback(ChooseMatchPlayers players, String queryType) {
        this.players=players;
        this.queryType=queryType;
    }

    @Override
    public void onMessage(String result) {
        players.showProgress(false);
        players.cPlayerEdTxt.setEnabled(true);
        players.cPlayerEdTxt.setClickable(true);
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {

        try {
            players.showProgress(false);
            // Previous results are cleared and the adapter is notified before parsing starts.
            players.searchResults.clear();
            players.playersAdapter.notifyDataSetChanged();
            // A missing key throws JSONException and ends in the toast below, skipping every later
            // step of this method except re-enabling the field.
            JSONObject jsonobject = jsonObject.getJSONObject("XSCData");
            JSONArray jsonarray = jsonobject.getJSONArray("PLAYERS");
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jobjs = jsonarray.getJSONObject(i);
                Player ply = new Player();
                ply.setFullName(jobjs.getString("FULL_NAME"));
                ply.setSkills(jobjs.getString("SKILLS"));
                ply.setImageUrl(jobjs.getString("IMAGE_URL"));
                ply.setUserId(jobjs.getInt("USER_ID"));
                ply.setPlayerId(jobjs.getInt("PLAYER_ID"));
                // An ID listed in selectedIds skips the entry entirely, including the current-user
                // check that follows.
                if (Objects.equals(players.selectedIds, null)) {
                } else if (players.selectedIds.contains(String.valueOf(jobjs.getInt("PLAYER_ID")))) {
                    if (i == i) {
                        continue;
                    }
                }

                // Removing before adding moves the current user to the end of selectedList and
                // keeps a single copy, provided Player.equals treats the new object as equal to
                // the old one.
                if (players.userId.equals(jobjs.getString("USER_ID"))) {
                    players.selectedPlayer = ply;
                    if (players.selectedList.contains(ply)) {
                        players.selectedList.remove(ply);
                    }
                    players.selectedList.add(ply);
                }

                // Same rule as the load callback: a known player is listed once per matching
                // unselected entry in availablePlayers, and an unknown one is listed as new.
                if (!queryType.equalsIgnoreCase("search")) {
                    if (players.availablePlayers.size() > 0) {
                        int playerId = 0;
                        for (int ii = 0; ii < players.availablePlayers.size(); ii++) {
                            if (players.availablePlayers.get(ii).getPlayerId() == jobjs.getInt("PLAYER_ID")) {
                                playerId = jobjs.getInt("PLAYER_ID");
                                if (!players.availablePlayers.get(ii).isSelected()) {
                                    players.searchResults.add(ply);
                                }
                            }
                        }
                        if (playerId == jobjs.getInt("PLAYER_ID")) {
                        } else {
                            players.searchResults.add(ply);
                        }
                    } else {
                        players.searchResults.add(ply);
                    }
                } else {
                    int playerId = 0;
                    for (int ii = 0; ii < players.availablePlayers.size(); ii++) {
                        if (players.availablePlayers.get(ii).getPlayerId() == jobjs.getInt("PLAYER_ID")) {
                            if (jobjs.has("PLAYER_ID")) {
                                playerId = jobjs.getInt("PLAYER_ID");
                            }
                            if (!players.availablePlayers.get(ii).isSelected()) {
                                players.searchResults.add(ply);
                            }

                        }
                    }
                    if (playerId == jobjs.getInt("PLAYER_ID")) {
                    } else {
                        players.searchResults.add(ply);
                    }
                }
            }

            // Keeps the current user out of the selectable results.
            if (players.searchResults.contains(players.selectedPlayer)) {
                int index = players.searchResults.indexOf(players.selectedPlayer);
                players.searchResults.remove(index);
            }

            // Only the first refresh while isLoading is false merges into availablePlayers. Unlike
            // the load callback, duplicates are removed by Player equality rather than by user ID,
            // and users with ID 0 are kept.
            if (!queryType.equalsIgnoreCase("search") && !players.isLoading) {
                players.availablePlayers.addAll(players.searchResults);

                // HashSet keeps no order, so availablePlayers is rebuilt in an unspecified order.
                Set<Player> set1 = new HashSet<Player>();
                set1.addAll(players.availablePlayers);
                players.availablePlayers.clear();
                players.availablePlayers.addAll(set1);

                players.isLoading = true;
            }

            // If no earlier or current reply set selectedPlayer, it is built from preferences,
            // using USER_ID for both the user and player ID. Missing strings default to empty and
            // a missing USER_ID to 0; a non-numeric stored USER_ID makes parseInt throw into the
            // catch.
            if (Objects.equals(players.selectedPlayer, null)) {
                Player ply = new Player();
                ply.setFullName(players.prefs.getString("USER_FULL_NAME", ""));
                ply.setSkills(players.prefs.getString("USER_SKILLS", ""));
                ply.setImageUrl(players.prefs.getString("DP_URL", ""));
                ply.setUserId(Integer.parseInt(players.prefs.getString("USER_ID", "0")));
                ply.setPlayerId(Integer.parseInt(players.prefs.getString("USER_ID", "0")));
                players.selectedPlayer = ply;
                players.selectedList.add(ply);
            }

            // Visibility is decided from the count before deduplication; duplicates alone never
            // make a non-empty list empty.
            if (players.searchResults.size() > 0) {
                players.no_value.setVisibility(View.GONE);
            } else {
                players.no_value.setVisibility(View.VISIBLE);

            }

            // Deduplicated through HashSet, so searchResults loses the reply order.
            Set<Player> set = new HashSet<Player>();
            set.addAll(players.searchResults);
            players.searchResults.clear();
            players.searchResults.addAll(set);

            players.playersAdapter.notifyDataSetChanged();
        } catch (Exception err) {
            Toast.makeText(players.getActivity(), err.getMessage(), Toast.LENGTH_SHORT).show();

        }
        // Runs after success and after a caught failure alike.
        players.cPlayerEdTxt.setEnabled(true);
        players.cPlayerEdTxt.setClickable(true);

    }

    @Override
    public void onError(String result) {
        players.showProgress(false);
        players.cPlayerEdTxt.setEnabled(true);
        players.cPlayerEdTxt.setClickable(true);
    }
}
