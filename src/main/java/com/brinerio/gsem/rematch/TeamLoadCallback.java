/*
 * Handles the team A response. It sets the team name and searchText, rebuilds passedPlayers from
 * the PLAYERS array with the admin at index 0, and records the admin's player id, user id and
 * name. It then fills the spinner, updates the selected count, and runs a SelectedEntryManager
 * click for each chosen player, with PlayerSelectedListener handling removal. Finally, chosen
 * players are pruned from playerList. The spinner and search field are re-enabled after success,
 * message or error.
 */
package com.brinerio.gsem.rematch;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.match.SelectedEntryManager;
import com.brinerio.gsem.model.Player;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads team A with its players, shows them as chosen (admin first) and fills the spinner.
 */
class TeamLoadCallback implements ResponseListener {
        final ReMatchChooseTeamAFragment fragment;
        /**
         * view and imageView are handed to each SelectedEntryManager built for a chosen player.
         */
        final View view;
        final CircleImageView imageView;

        TeamLoadCallback(ReMatchChooseTeamAFragment fragment, View view, CircleImageView imageView) {
            this.fragment = fragment;
            this.view = view;
            this.imageView = imageView;
        }

        @Override
        public void onMessage(String message) {
            fragment.choosePlayerSinner.setEnabled(true);
            fragment.choosePlayerSinner.setClickable(true);
            fragment.cPlayerEdTxt.setEnabled(true);
            fragment.cPlayerEdTxt.setClickable(true);
        }

        @Override
        public void onSuccess(JSONObject response) {
            try {
                JSONObject team = response.getJSONObject("XSCData").getJSONObject("TEAM_A");
                fragment.teamName.setText(team.getString("TEAM_NAME"));
                // searchText holds the team id, which the next button later passes to the
                // listener.
                fragment.searchText = team.getString("TEAM_ID");

                // Populate passed players from response
                JSONArray data = team.getJSONArray("PLAYERS");
                fragment.passedPlayers.clear();
                ArrayList<Player> players = new ArrayList<>();
                players.addAll(fragment.passedPlayers);
                try {
                    for (int i = 0; i < players.size(); i++) {
                        if (!fragment.playerNames.contains("" + players.get(i).getPlayerId())) {
                            fragment.playerNames.add("" + players.get(i).getPlayerId());
                            fragment.passedPlayers.add(players.get(i));
                        }
                    }
                } catch (Exception ignored) { }

                for (int i = 0; i < data.length(); i++) {
                    JSONObject object = data.getJSONObject(i);
                    Player player = new Player();
                    player.setFullName(object.getString("FULL_NAME"));
                    player.setImageUrl(object.getString("USER_IMAGE"));
                    player.setPlayerId(object.getInt("PLAYER_ID"));
                    player.setUserId(object.getInt("USER_ID"));
                    // IS_ADMIN is compared as the string "true". If several entries are flagged,
                    // the last one sets the admin fields and ends up first.
                    if (object.getString("IS_ADMIN").equals("true")) {
                        fragment.adminId = object.getString("PLAYER_ID");
                        fragment.adminUserId = object.getString("USER_ID");
                        fragment.currentTeamName = object.getString("FULL_NAME");
                        fragment.passedPlayers.add(0, player);
                    } else {
                        fragment.passedPlayers.add(player);
                    }
                }
                // The spinner gets two entries, the app name and the admin's team label, and its
                // adapter is set again to show them.
                fragment.spinnerItems.clear();
                fragment.spinnerItems.add(AppHelper.getAppName(fragment.getContext()));
                // currentTeamName is the admin's FULL_NAME; with no flagged admin it keeps its
                // previous value.
                fragment.spinnerItems.add(fragment.currentTeamName + " Team");
                fragment.choosePlayerSinner.setAdapter(fragment.spinnerAdapter);

                if (fragment.passedPlayers.size() > 0) fragment.txt_clear_all.setVisibility(View.VISIBLE);
                int count = fragment.passedPlayers.size();
                if (count == 0) fragment.txt_selected.setText("0 selected");
                else {
                    fragment.selectedCount = count;
                    fragment.txt_selected.setText(String.valueOf(fragment.selectedCount) + " Selected");
                }
                if (fragment.passedPlayers.size() > 0) {
                    for (int i = 0; i < fragment.passedPlayers.size(); i++) {
                        // Recording each chosen id in playerNames makes the load and search
                        // callbacks skip these players.
                        if (!fragment.playerNames.contains("" + fragment.passedPlayers.get(i).getPlayerId()))
                            fragment.playerNames.add("" + fragment.passedPlayers.get(i).getPlayerId());
                        // The manager's click handler runs right away for each player instead of
                        // waiting for a tap.
                        new SelectedEntryManager(
                                fragment.getActivity(),
                                fragment.adminId,
                                fragment.matchType,
                                view,
                                fragment.passedPlayers.get(i),
                                imageView,
                                new PlayerSelectedListener(this)
                        ).onClick(imageView);
                    }
                }
                fragment.flagStatus = "0";
            } catch (Exception error) {
                // Parsing failures are logged and shown as a short toast; the cleanup after the
                // block still runs.
                Log.e("error 391a", "excep " + error);
                Toast.makeText(fragment.getActivity(), "message", Toast.LENGTH_SHORT).show();
            }
            // Walking backwards keeps the earlier indices valid after remove(i). For example, ids
            // [3, 7, 9] with 7 chosen remove index 1, then continue at index 0.
            for (int i = fragment.playerList.size() - 1; i >= 0; i--) {
                for (Player chosen : fragment.passedPlayers) {
                    if (chosen.getPlayerId() == fragment.playerList.get(i).getPlayerId()) {
                        fragment.playerList.remove(i);
                        break;
                    }
                }
            }
            fragment.playerAdapter.notifyDataSetChanged();
            fragment.choosePlayerSinner.setEnabled(true);
            fragment.choosePlayerSinner.setClickable(true);
            fragment.cPlayerEdTxt.setEnabled(true);
            fragment.cPlayerEdTxt.setClickable(true);
        }

        @Override
        public void onError(String message) {
            fragment.choosePlayerSinner.setEnabled(true);
            fragment.choosePlayerSinner.setClickable(true);
            fragment.cPlayerEdTxt.setEnabled(true);
            fragment.cPlayerEdTxt.setClickable(true);
        }
    }
