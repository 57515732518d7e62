/*
 * Handles the PLAYERS response that fills the selectable player list. Each returned player that is
 * not in playerNames or playerIds becomes a Player model. The admin's model becomes currentPlayer
 * and is placed in passedPlayers. A model joins playerList unless a filteredPlayers entry with its
 * id is already selected. Afterwards the admin is dropped from playerList, the first non-search
 * load seeds filteredPlayers, and duplicates are removed before the adapter refreshes. Success,
 * message and error all re-enable the player search field.
 */
package com.brinerio.gsem.rematch;

import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.Player;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills the selectable player list from a PLAYERS response and puts the admin among the chosen players.
 */
class PlayerLoadCallback implements ResponseListener {
        final ReMatchChooseTeamAFragment fragment;
        /**
         * source is compared case-insensitively with "search" to choose the search path or the
         * initial-load path.
         */
        final String source;

        PlayerLoadCallback(ReMatchChooseTeamAFragment fragment, String source) {
            this.fragment = fragment;
            this.source = source;
        }

        @Override
        public void onMessage(String message) {
            // A message response only hides progress and re-enables the field; the lists are left
            // as they were.
            fragment.showProgress(false);
            fragment.cPlayerEdTxt.setEnabled(true);
            fragment.cPlayerEdTxt.setClickable(true);
        }

        @Override
        public void onSuccess(JSONObject response) {
            try {
                fragment.showProgress(false);
                // Clearing and notifying before parsing makes the old rows disappear even if
                // parsing then fails.
                fragment.playerList.clear();
                fragment.playerAdapter.notifyDataSetChanged();
                JSONArray data = response.getJSONObject("XSCData").getJSONArray("PLAYERS");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject player = data.getJSONObject(i);

                    // playerNames holds the ids, as strings, of players already shown as chosen;
                    // those are skipped.
                    if (!fragment.playerNames.contains("" + player.getInt("PLAYER_ID"))) {
                        Player model = new Player();
                        model.setFullName(player.getString("FULL_NAME"));
                        model.setSkills(player.getString("SKILLS"));
                        model.setImageUrl(player.getString("IMAGE_URL"));
                        model.setUserId(player.getInt("USER_ID"));
                        model.setPlayerId(player.getInt("PLAYER_ID"));
                        // A null playerIds lets every remaining player through; otherwise any id
                        // listed in it is skipped.
                        if (Objects.equals(fragment.playerIds, null) || !fragment.playerIds.contains(String.valueOf(player.getInt("PLAYER_ID"))) || i != i) {
                            if (fragment.adminId.equals(player.getString("PLAYER_ID"))) {
                                fragment.currentPlayer = model;
                                // Removing before adding keeps a single admin entry in
                                // passedPlayers across repeated loads, as judged by Player
                                // equality.
                                if (fragment.passedPlayers.contains(model)) fragment.passedPlayers.remove(model);
                                fragment.passedPlayers.add(model);
                            }
                            if (!source.equalsIgnoreCase("search")) {
                                if (fragment.filteredPlayers.size() > 0) {
                                    // playerId stays 0 unless a filtered entry has the same id.
                                    // For example, a selected filtered entry with id 7 sets
                                    // playerId to 7 and adds nothing, while an id missing from
                                    // filteredPlayers leaves 0 and the model is added.
                                    int playerId = 0;
                                    for (int j = 0; j < fragment.filteredPlayers.size(); j++) {
                                        if (fragment.filteredPlayers.get(j).getPlayerId() == player.getInt("PLAYER_ID")) {
                                            playerId = player.getInt("PLAYER_ID");
                                            if (!fragment.filteredPlayers.get(j).isSelected()) fragment.playerList.add(model);
                                        }
                                    }
                                    if (playerId != player.getInt("PLAYER_ID")) fragment.playerList.add(model);
                                } else fragment.playerList.add(model);
                            } else {
                                int playerId = 0;
                                for (int j = 0; j < fragment.filteredPlayers.size(); j++) {
                                    if (fragment.filteredPlayers.get(j).getPlayerId() == player.getInt("PLAYER_ID")) {
                                        playerId = player.getInt("PLAYER_ID");
                                        if (!fragment.filteredPlayers.get(j).isSelected()) fragment.playerList.add(model);
                                    }
                                }
                                if (playerId != player.getInt("PLAYER_ID")) fragment.playerList.add(model);
                            }
                        }
                    }
                }

                // Keep the admin out of the selectable list
                if (fragment.playerList.contains(fragment.currentPlayer)) {
                    int index = fragment.playerList.indexOf(fragment.currentPlayer);
                    fragment.playerList.remove(index);
                }
                // Only the first non-search load merges playerList into filteredPlayers; isLoaded
                // then stops later loads from merging again.
                if (!source.equalsIgnoreCase("search") && !fragment.isLoaded) {
                    fragment.filteredPlayers.addAll(fragment.playerList);
                    Set<Player> set = new HashSet<>();
                    set.addAll(fragment.filteredPlayers);
                    fragment.filteredPlayers.clear();
                    fragment.filteredPlayers.addAll(set);
                    fragment.isLoaded = true;
                }
                if (fragment.playerList.size() > 0) fragment.no_value.setVisibility(View.GONE);
                else fragment.no_value.setVisibility(View.VISIBLE);

                // The HashSet removes equal entries, so playerList order after this is not the
                // response order.
                Set<Player> set = new HashSet<>();
                set.addAll(fragment.playerList);
                fragment.playerList.clear();
                fragment.playerList.addAll(set);
                fragment.playerAdapter.notifyDataSetChanged();
            } catch (Exception error) {
                // A missing or mistyped key lands here and shows the exception message. The field
                // is still re-enabled below.
                Toast.makeText(fragment.getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
            fragment.cPlayerEdTxt.setEnabled(true);
            fragment.cPlayerEdTxt.setClickable(true);
        }

        @Override
        public void onError(String message) {
            fragment.showProgress(false);
            fragment.cPlayerEdTxt.setEnabled(true);
            fragment.cPlayerEdTxt.setClickable(true);
        }
    }
