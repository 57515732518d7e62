/*
 * Handles a player-query response for the team-B pick screen. On success it rebuilds playerList
 * from XSCData.PLAYERS, skipping ids already in filteredIds or teamAPlayerIds, and records every
 * player that passes that filter in selectedPlayers. Players whose ids are in playerIds are then
 * left out of the pick list. A response whose searchType is not "search" also seeds teamBPlayers
 * once, keeping one player per user id. Each of the three callbacks hides the progress indicator
 * and re-enables cPlayerEdTxt.
 */
package com.brinerio.gsem.rematch;

import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.Player;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

class SearchPlayersCallback implements ResponseListener {
    final ReMatchChooseTeamBFragment fragment;
    final String searchType;

    SearchPlayersCallback(ReMatchChooseTeamBFragment fragment, String searchType) {
        this.fragment = fragment;
        this.searchType = searchType;
    }

    @Override
    public void onMessage(String message) {
        ReMatchChooseTeamBFragment.showProgress(this.fragment, false);
        this.fragment.cPlayerEdTxt.setEnabled(true);
        this.fragment.cPlayerEdTxt.setClickable(true);
    }

    @Override
    public void onSuccess(JSONObject responseMessage) {
        try {
            ReMatchChooseTeamBFragment.showProgress(this.fragment, false);
            // playerList is rebuilt from scratch for each response, while selectedPlayers is only
            // appended to.
            this.fragment.playerList.clear();
            JSONArray teamAPlayerIdsArray = new JSONArray(this.fragment.playerIdFromTeamA);
            JSONArray getArrayList = responseMessage.getJSONObject("XSCData").getJSONArray("PLAYERS");
            for (int i = 0; i < getArrayList.length(); i++) {
                JSONObject player = getArrayList.getJSONObject(i);
                // filteredIds holds ids as strings, hence the "" + int; teamAPlayerIds is checked
                // against the raw PLAYER_ID string.
                if (!this.fragment.filteredIds.contains("" + player.getInt("PLAYER_ID")) && !this.fragment.teamAPlayerIds.contains(player.getString("PLAYER_ID"))) {
                    Player playerModel = new Player();
                    playerModel.setFullName(player.getString("FULL_NAME"));
                    playerModel.setSkills(player.getString("SKILLS"));
                    playerModel.setImageUrl(player.getString("IMAGE_URL"));
                    playerModel.setUserId(player.getInt("USER_ID"));
                    playerModel.setPlayerId(player.getInt("PLAYER_ID"));
                    // This runs before the playerIds check, so players skipped below are still
                    // recorded here.
                    this.fragment.selectedPlayers.add(playerModel);
                    boolean isTeamAPlayer = false;
                    if (!Objects.equals(this.fragment.playerIds, null) && this.fragment.playerIds.contains(String.valueOf(player.getInt("PLAYER_ID")))) {
                        isTeamAPlayer = true;
                    }
                    if (!isTeamAPlayer) {
                        // The player whose USER_ID string equals selectedText becomes
                        // currentPlayer; it is still added to playerList below and taken out after
                        // the loop.
                        if (this.fragment.selectedText.equals(player.getString("USER_ID"))) {
                            this.fragment.currentPlayer = playerModel;
                        }
                        // Both branches give the same result. A player is added once for each
                        // teamBPlayers entry with its id that is not selected, and once more when
                        // no entry has its id. For id 12: one unselected 12 gives one add, a
                        // selected 12 gives none, and no 12 gives one add through the inserted_id
                        // check.
                        if (!this.searchType.equalsIgnoreCase("search")) {
                            if (this.fragment.teamBPlayers.size() > 0) {
                                // inserted_id starts at 0, so a player whose id is 0 never passes
                                // the no-match check.
                                int inserted_id = 0;
                                for (int b_Item = 0; b_Item < this.fragment.teamBPlayers.size(); b_Item++) {
                                    if (this.fragment.teamBPlayers.get(b_Item).getPlayerId() == player.getInt("PLAYER_ID")) {
                                        inserted_id = player.getInt("PLAYER_ID");
                                        if (!this.fragment.teamBPlayers.get(b_Item).isSelected()) {
                                            this.fragment.playerList.add(playerModel);
                                        }
                                    }
                                }
                                if (inserted_id != player.getInt("PLAYER_ID")) {
                                    this.fragment.playerList.add(playerModel);
                                }
                            } else {
                                this.fragment.playerList.add(playerModel);
                            }
                        } else {
                            int inserted_id2 = 0;
                            for (int b_Item2 = 0; b_Item2 < this.fragment.teamBPlayers.size(); b_Item2++) {
                                if (this.fragment.teamBPlayers.get(b_Item2).getPlayerId() == player.getInt("PLAYER_ID")) {
                                    inserted_id2 = player.getInt("PLAYER_ID");
                                    if (!this.fragment.teamBPlayers.get(b_Item2).isSelected()) {
                                        this.fragment.playerList.add(playerModel);
                                    }
                                }
                            }
                            if (inserted_id2 != player.getInt("PLAYER_ID")) {
                                this.fragment.playerList.add(playerModel);
                            }
                        }
                    }
                }
            }
            // currentPlayer is kept out of the pick list; only its first occurrence is removed.
            if (this.fragment.playerList.contains(this.fragment.currentPlayer)) {
                this.fragment.playerList.remove(this.fragment.playerList.indexOf(this.fragment.currentPlayer));
            }
            if (!this.searchType.equalsIgnoreCase("search")) {
                // isTeamB makes the seeding a one-time step: only the first non-search response
                // copies playerList into teamBPlayers.
                if (!this.fragment.isTeamB) {
                    this.fragment.teamBPlayers.addAll(this.fragment.playerList);
                    ArrayList seededPlayers = new ArrayList();
                    seededPlayers.addAll(this.fragment.teamBPlayers);
                    this.fragment.teamBPlayers.clear();
                    // An exception here is swallowed, leaving teamBPlayers with the players added
                    // before it.
                    try {
                        ArrayList userids = new ArrayList();
                        // Seeding the seen-list with 0 drops any player whose user id is 0. For
                        // repeated user ids only the first player is kept, so user ids [4, 4, 9]
                        // keep two players.
                        userids.add(0);
                        for (int i2 = 0; i2 < seededPlayers.size(); i2++) {
                            if (!userids.contains(((Player) seededPlayers.get(i2)).getUserId())) {
                                userids.add(((Player) seededPlayers.get(i2)).getUserId());
                                this.fragment.teamBPlayers.add((Player) seededPlayers.get(i2));
                            }
                        }
                    } catch (Exception e) {
                    }
                    this.fragment.isTeamB = true;
                }
            }
            if (this.fragment.playerList.size() > 0) {
                this.fragment.no_value.setVisibility(View.GONE);
            } else {
                this.fragment.no_value.setVisibility(View.VISIBLE);
            }
            // Duplicates are folded by Player equality after the empty-view check, which is
            // unaffected because a non-empty list stays non-empty; the list then takes set order.
            HashSet hashSet = new HashSet();
            hashSet.addAll(this.fragment.playerList);
            this.fragment.playerList.clear();
            this.fragment.playerList.addAll(hashSet);
            this.fragment.playerAdapter.notifyDataSetChanged();
        } catch (Exception e2) {
            // A JSON error, such as a missing key on any player, stops the rebuild midway and
            // shows the exception text. playerList may then hold a partial result, and the adapter
            // is not notified.
            Toast.makeText(this.fragment.getActivity(), e2.getMessage(), Toast.LENGTH_SHORT).show();
        }
        this.fragment.cPlayerEdTxt.setEnabled(true);
        this.fragment.cPlayerEdTxt.setClickable(true);
    }

    @Override
    public void onError(String message) {
        ReMatchChooseTeamBFragment.showProgress(this.fragment, false);
        this.fragment.cPlayerEdTxt.setEnabled(true);
        this.fragment.cPlayerEdTxt.setClickable(true);
    }
}
