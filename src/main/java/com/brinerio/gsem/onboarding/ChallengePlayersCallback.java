/*
 * Handles the response to the challenge-players request for ChallengePlayersFragment. Every
 * outcome first clears the loading state. A successful response appends the parsed players to the
 * fragment's shared players list and redraws it. Message and error outcomes show a toast and
 * redraw the list as it already is.
 */
package com.brinerio.gsem.onboarding;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.Player;

import org.json.JSONArray;
import org.json.JSONObject;

class ChallengePlayersCallback implements ResponseListener {
    final ChallengePlayersFragment fragment;

    ChallengePlayersCallback(ChallengePlayersFragment challengePlayersFragment) {
        this.fragment = challengePlayersFragment;
    }

    @Override
    public void onMessage(String message) {
        this.fragment.setLoading(false);
        StringBuilder sb = new StringBuilder();
        sb.append("Invalid response ");
        sb.append(message);
        this.fragment.showToast(sb.toString());
        // The list is redrawn even on failure, so it shows whatever players were loaded before.
        this.fragment.setupPlayerList(this.fragment.players);
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            this.fragment.setLoading(false);
            JSONArray players = response.getJSONArray("XSCData");
            // An empty XSCData array leaves the list untouched and skips setupPlayerList entirely.
            if (players.length() > 0) {
                for (int i = 0; i < players.length(); i++) {
                    Player player = new Player(players.getJSONObject(i));
                    player.setDescription("Challenge");
                    // Team owners start out selected.
                    if (player.isTeamOwner()) {
                        player.setSelected(true);
                    }
                    // Players are appended, not replaced, so repeated successful calls accumulate
                    // entries in the fragment's list.
                    this.fragment.players.add(player);
                }
                this.fragment.setupPlayerList(this.fragment.players);
            }
        } catch (Exception e) {
            // A missing XSCData key or a malformed player entry stops the loop. Players already
            // added stay in the list, but setupPlayerList is not called.
            this.fragment.showToast(e.getMessage());
        }
    }

    @Override
    public void onError(String error) {
        this.fragment.setLoading(false);
        StringBuilder sb = new StringBuilder();
        sb.append("Invalid response ");
        sb.append(error);
        this.fragment.showToast(sb.toString());
        this.fragment.setupPlayerList(this.fragment.players);
    }

}
