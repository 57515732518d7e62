/*
 * Handles a PLAYERS response much like the load callback, but it also records each new model in
 * selectedPlayers and leaves passedPlayers alone. Players in playerNames are skipped. The rest
 * pass the playerIds filter and join playerList unless a matching filteredPlayers entry is
 * selected. After the admin is dropped from playerList, the first non-search load seeds
 * filteredPlayers, keeping the first player for each user id. A LinkedHashSet then removes
 * duplicates from playerList while keeping response order.
 */
package com.brinerio.gsem.rematch;

import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.Player;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills the selectable player list from a PLAYERS response and records every fetched player.
 * On the first load outside of search, the full list keeps one player per user.
 */
class PlayerSearchCallback implements ResponseListener {
        final ReMatchChooseTeamAFragment fragment;
        /**
         * source decides, case-insensitively against "search", whether an empty filteredPlayers
         * adds every model directly.
         */
        final String source;

        PlayerSearchCallback(ReMatchChooseTeamAFragment fragment, String source) {
            this.fragment = fragment;
            this.source = source;
        }

        @Override
        public void onMessage(String message) {
            fragment.showProgress(false);
            fragment.cPlayerEdTxt.setEnabled(true);
            fragment.cPlayerEdTxt.setClickable(true);
        }

        @Override
        public void onSuccess(JSONObject response) {
            try {
                fragment.showProgress(false);
                // The adapter is not notified here, so the list shown changes only after parsing
                // reaches the end.
                fragment.playerList.clear();
                JSONArray data = response.getJSONObject("XSCData").getJSONArray("PLAYERS");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject player = data.getJSONObject(i);

                    if (!fragment.playerNames.contains("" + player.getInt("PLAYER_ID"))) {
                        Player model = new Player();
                        model.setFullName(player.getString("FULL_NAME"));
                        model.setSkills(player.getString("SKILLS"));
                        model.setImageUrl(player.getString("IMAGE_URL"));
                        model.setUserId(player.getInt("USER_ID"));
                        model.setPlayerId(player.getInt("PLAYER_ID"));
                        // This happens before the playerIds filter, so selectedPlayers also
                        // collects players that the filter below excludes.
                        fragment.selectedPlayers.add(model);

                        if (Objects.equals(fragment.playerIds, null) || !fragment.playerIds.contains(String.valueOf(player.getInt("PLAYER_ID"))) || i != i) {
                            // For the admin only currentPlayer is set; passedPlayers is not
                            // changed.
                            if (fragment.adminId.equals(player.getString("PLAYER_ID"))) fragment.currentPlayer = model;
                            if (!source.equalsIgnoreCase("search")) {
                                if (fragment.filteredPlayers.size() > 0) {
                                    // playerId stays 0 unless a filtered entry shares the id. A
                                    // selected match blocks the add and an unselected match adds
                                    // the model; with no match, the check after the loop adds it.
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

                // The admin is kept out of the selectable list.
                if (fragment.playerList.contains(fragment.currentPlayer)) {
                    int index = fragment.playerList.indexOf(fragment.currentPlayer);
                    fragment.playerList.remove(index);
                }
                // Only the first load outside search merges into filteredPlayers. Setting
                // isTeamLoaded stops later responses from doing it again.
                if (!source.equalsIgnoreCase("search") && !fragment.isTeamLoaded) {
                    fragment.filteredPlayers.addAll(fragment.playerList);
                    // The list is copied before clearing so the loop reads from the copy while it
                    // refills filteredPlayers.
                    ArrayList<Player> players = new ArrayList<>();
                    players.addAll(fragment.filteredPlayers);
                    fragment.filteredPlayers.clear();
                    try {
                        // Seeding id with 0 also drops players whose user id is 0. For example,
                        // user ids 5, 5, 8 keep the first 5 and the 8.
                        ArrayList<Integer> id = new ArrayList<>();
                        id.add(0);
                        for (int i = 0; i < players.size(); i++) {
                            if (!id.contains(players.get(i).getUserId())) {
                                id.add(players.get(i).getUserId());
                                fragment.filteredPlayers.add(players.get(i));
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    fragment.isTeamLoaded = true;
                }
                if (fragment.playerList.size() > 0) fragment.no_value.setVisibility(View.GONE);
                else fragment.no_value.setVisibility(View.VISIBLE);

                // A LinkedHashSet removes equal entries while keeping first-seen order.
                Set<Player> set = new LinkedHashSet<>();
                set.addAll(fragment.playerList);
                fragment.playerList.clear();
                fragment.playerList.addAll(set);
                fragment.playerAdapter.notifyDataSetChanged();
            } catch (Exception error) {
                // A missing key in any player aborts the rest of the parse and shows the exception
                // message.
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
