/*
 * Handles a player-list response for the team-B pick screen, with its own current-player rule and
 * seeding step. On success it rebuilds playerList from XSCData.PLAYERS, logging and skipping ids
 * in filteredIds or teamAPlayerIds, and silently leaving out ids in playerIds. The player whose
 * PLAYER_ID equals selectedText becomes currentPlayer and is appended to playerListFromArgs. A
 * non-"search" response seeds teamBPlayers once, guarded by isLoading. If no current player is
 * known, one is built from shared preferences. Progress is hidden and cPlayerEdTxt re-enabled on
 * each callback path.
 */
package com.brinerio.gsem.rematch;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.Player;

import java.util.HashSet;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

class TeamBPlayersCallback implements ResponseListener {
    final ReMatchChooseTeamBFragment fragment;
    final String searchType;

    TeamBPlayersCallback(ReMatchChooseTeamBFragment fragment, String searchType) {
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
            // playerList is rebuilt for each response, while teamBPlayers is only added to.
            this.fragment.playerList.clear();
            JSONArray getArrayList = responseMessage.getJSONObject("XSCData").getJSONArray("PLAYERS");
            for (int i2 = 0; i2 < getArrayList.length(); i2++) {
                JSONObject player = getArrayList.getJSONObject(i2);
                // filteredIds holds ids as strings, hence the "" + int; teamAPlayerIds is checked
                // against the raw PLAYER_ID string.
                if (!this.fragment.filteredIds.contains("" + player.getInt("PLAYER_ID")) && !this.fragment.teamAPlayerIds.contains(player.getString("PLAYER_ID"))) {
                    Player playerModel = new Player();
                    playerModel.setFullName(player.getString("FULL_NAME"));
                    playerModel.setSkills(player.getString("SKILLS"));
                    playerModel.setImageUrl(player.getString("IMAGE_URL"));
                    playerModel.setUserId(player.getInt("USER_ID"));
                    playerModel.setPlayerId(player.getInt("PLAYER_ID"));
                    boolean isTeamAPlayer = false;
                    if (!Objects.equals(this.fragment.playerIds, null) && this.fragment.playerIds.contains(String.valueOf(player.getInt("PLAYER_ID")))) {
                        isTeamAPlayer = true;
                    }
                    if (!isTeamAPlayer) {
                        // contains and remove go through Player equality, so whether an earlier
                        // copy is replaced depends on how Player defines it; the new model is
                        // appended at the end either way.
                        if (this.fragment.selectedText.equals(player.getString("PLAYER_ID"))) {
                            this.fragment.currentPlayer = playerModel;
                            if (this.fragment.playerListFromArgs.contains(playerModel)) {
                                this.fragment.playerListFromArgs.remove(playerModel);
                            }
                            this.fragment.playerListFromArgs.add(playerModel);
                        }
                        // A player is added once for each teamBPlayers entry with its id that is
                        // not selected, and once more when no entry has its id. A selected entry
                        // with its id keeps it out.
                        if (!this.searchType.equalsIgnoreCase("search")) {
                            if (this.fragment.teamBPlayers.size() > 0) {
                                // inserted_id starts at 0, so a player whose id is 0 is only added
                                // through the empty-teamBPlayers branch.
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
                } else {
                    // Only players in filteredIds or teamAPlayerIds reach this log; playerIds
                    // matches are skipped without one.
                    Log.e("team B", "same player exists");
                }
            }
            // currentPlayer is kept out of the pick list; only its first occurrence is removed.
            if (this.fragment.playerList.contains(this.fragment.currentPlayer)) {
                this.fragment.playerList.remove(this.fragment.playerList.indexOf(this.fragment.currentPlayer));
            }
            // isLoading makes seeding a one-time step. The first non-search response copies
            // playerList into teamBPlayers, and the HashSet pass folds equal entries, leaving set
            // order.
            if (!this.searchType.equalsIgnoreCase("search") && !this.fragment.isLoading) {
                this.fragment.teamBPlayers.addAll(this.fragment.playerList);
                HashSet hashSet = new HashSet();
                hashSet.addAll(this.fragment.teamBPlayers);
                this.fragment.teamBPlayers.clear();
                this.fragment.teamBPlayers.addAll(hashSet);
                this.fragment.isLoading = true;
            }
            // currentPlayer is replaced only while null, so a value from an earlier response
            // stays. The stored USER_ID fills both user and player id, defaulting to "0"; a
            // non-numeric value throws into the catch below.
            if (Objects.equals(this.fragment.currentPlayer, null)) {
                Player player2 = new Player();
                player2.setFullName(this.fragment.sharedPreferences.getString("USER_FULL_NAME", ""));
                player2.setSkills(this.fragment.sharedPreferences.getString("USER_SKILLS", ""));
                player2.setImageUrl(this.fragment.sharedPreferences.getString("DP_URL", ""));
                player2.setUserId(Integer.parseInt(this.fragment.sharedPreferences.getString("USER_ID", "0")));
                player2.setPlayerId(Integer.parseInt(this.fragment.sharedPreferences.getString("USER_ID", "0")));
                this.fragment.currentPlayer = player2;
                // Appending the fallback player to playerListFromArgs means
                // SubmitPlayersClickListener includes its id when submitting.
                this.fragment.playerListFromArgs.add(player2);
            }
            if (this.fragment.playerList.size() > 0) {
                this.fragment.no_value.setVisibility(View.GONE);
            } else {
                this.fragment.no_value.setVisibility(View.VISIBLE);
            }
            // Equal entries are folded after the empty-view check, which stays correct because a
            // non-empty list stays non-empty; list order is not preserved.
            HashSet hashSet2 = new HashSet();
            hashSet2.addAll(this.fragment.playerList);
            this.fragment.playerList.clear();
            this.fragment.playerList.addAll(hashSet2);
            this.fragment.playerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            // A JSON or parse error stops the rebuild midway and shows the exception text. The
            // partial playerList is kept, and the adapter is not notified.
            Toast.makeText(this.fragment.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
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
