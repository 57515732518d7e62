/*
 * Handles the server reply to a player load or search, turning each entry of XSCData.PLAYERS into
 * a Player and filling the chooser's searchResults, which playersAdapter displays. queryType
 * decides whether entries are checked against availablePlayers on the search path or the load
 * path. The first non-search reply handled while isSearching is false also merges the results into
 * availablePlayers, deduplicated by user ID. Every callback path hides the progress indicator and
 * re-enables the search field cPlayerEdTxt.
 */
package com.brinerio.gsem.match;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.Player;

import org.json.JSONArray;
import org.json.JSONObject;

class ChooseMatchPlayersLoadCallback implements ResponseListener {
    final ChooseMatchPlayers players;
    /**
     * Compared case-insensitively with "search"; any other value takes the non-search path, which
     * can merge results into availablePlayers.
     */
    final String queryType;

    ChooseMatchPlayersLoadCallback(ChooseMatchPlayers players, String queryType) {
        this.players=players;
        this.queryType=queryType;
    }

    /**
     * A message reply carries no player data, so it only ends the loading state and gives the
     * search field back to the user.
     */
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
            // The old results are cleared and the adapter is told at once, before any parsing
            // starts.
            players.searchResults.clear();
            players.playersAdapter.notifyDataSetChanged();
            // A missing XSCData or PLAYERS, or a missing field on any entry, throws JSONException,
            // which the catch below turns into a toast with its message.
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
                // Each parsed player is appended to selectedPlayers before the selectedIds check,
                // so entries skipped just below are still added there.
                players.selectedPlayers.add(ply);
                // A player whose PLAYER_ID, as a string, appears in selectedIds skips the rest of
                // this iteration and never reaches searchResults; a null selectedIds skips
                // nothing.
                if (Objects.equals(players.selectedIds, null)) {
                } else if (players.selectedIds.contains(String.valueOf(jobjs.getInt("PLAYER_ID")))) {
                    if (i == i) {
                        continue;
                    }
                }

                // The entry for the current user becomes selectedPlayer; it is taken out of
                // searchResults after the loop.
                if (players.userId.equals(jobjs.getString("USER_ID"))) {
                    players.selectedPlayer = ply;
                }

                // With availablePlayers empty every player is listed; otherwise a known player is
                // listed once per matching unselected entry, and an unknown one is listed as new.
                // Example: available holds ID 7 (selected) and ID 9 (unselected); reply IDs 7, 9
                // and 12 give searchResults 9 and 12. A reply PLAYER_ID of 0 equals the starting
                // playerId, so such a player is never listed as new.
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
                    // Search path: same availability rule, without the empty-list branch; with no
                    // available players playerId stays 0 and the player is listed as new.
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
                }
            }

            // Removes the first entry equal to selectedPlayer, keeping the current user out of the
            // choices.
            if (players.searchResults.contains(players.selectedPlayer)) {
                int index = players.searchResults.indexOf(players.selectedPlayer);
                players.searchResults.remove(index);
            }

            // Runs once, because isSearching is set true at the end; later non-search replies no
            // longer merge into availablePlayers.
            if (!queryType.equalsIgnoreCase("search") && !players.isSearching) {
                players.availablePlayers.addAll(players.searchResults);

                ArrayList<Player> myList = new ArrayList<>();
                myList.addAll(players.availablePlayers);
                players.availablePlayers.clear();

                try {
                    // Seeding with 0 drops players with user ID 0 and keeps only the first player
                    // per user ID. Example: user IDs 5, 0, 5, 7 leave availablePlayers holding 5
                    // and 7 in that order.
                    ArrayList<Integer> uniqueData = new ArrayList<>();
                    uniqueData.add(0);
                    for (int i = 0; i < myList.size(); i++) {
                        if (!uniqueData.contains(myList.get(i).getUserId())) {
                            uniqueData.add(myList.get(i).getUserId());
                            players.availablePlayers.add(myList.get(i));
                        }
                    }
                } catch (Exception ex) {
                }
                players.isSearching = true;
            }

            // The count is taken before deduplication, which cannot empty a non-empty list.
            if (players.searchResults.size() > 0) {
                players.no_value.setVisibility(View.GONE);
            } else {
                players.no_value.setVisibility(View.VISIBLE);

            }

            // Deduplicates through HashSet by Player's equals and hashCode; HashSet keeps no
            // order, so the list is no longer in reply order.
            Set<Player> set = new HashSet<Player>();
            set.addAll(players.searchResults);
            players.searchResults.clear();
            players.searchResults.addAll(set);

            players.playersAdapter.notifyDataSetChanged();
        } catch (Exception err) {
            Toast.makeText(players.getActivity(), err.getMessage(), Toast.LENGTH_SHORT).show();

        }
        // Outside the try, so the search field is re-enabled even when parsing failed.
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
