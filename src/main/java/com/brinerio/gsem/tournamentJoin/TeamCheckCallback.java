package com.brinerio.gsem.tournamentJoin;

import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brinerio.gsem.helpers.ResponseListener;

/**
 * Holds the team details so the team is added only after the server check passes.
 */
class TeamCheckCallback implements ResponseListener {
    final TournamentJoinParentFragment fragment;
    final int entryFee;
    final int maxPlayers;
    final int minPlayers;
    final JSONArray playerListJson;
    final String teamName;
    final int type;

    TeamCheckCallback(TournamentJoinParentFragment fragment, int type, JSONArray playerListJson, String teamName, int minPlayers, int maxPlayers, int entryFee) {
        this.fragment = fragment;
        this.type = type;
        this.playerListJson = playerListJson;
        this.teamName = teamName;
        this.minPlayers = minPlayers;
        this.maxPlayers = maxPlayers;
        this.entryFee = entryFee;
    }

    @Override
    public void onError(String string) {
        this.fragment.setProgressVisible(false);
    }

    @Override
    public void onMessage(String string) {
        this.fragment.setProgressVisible(false);
    }

    @Override
    public void onSuccess(JSONObject response) {
        this.fragment.setProgressVisible(false);
        try {
            response = response.getJSONObject("XSCData");
            boolean teamExceeded = response.getBoolean("TEAM_EXCEED");
            boolean teamJoined = response.getBoolean("TEAM_JOINED");
            // If both flags are true, the already-joined message wins.
            if (teamExceeded || teamJoined) {
                Toast toast = teamJoined ? Toast.makeText(this.fragment.getContext(), "You already joined this tournament", Toast.LENGTH_SHORT) : Toast.makeText(this.fragment.getContext(), "This tournament already fixed", Toast.LENGTH_SHORT);
                toast.show();
            } else if (response.getJSONArray("TEAM_LIST").length() <= 0) {
                this.fragment.showToast("You don't have team, Please create team");
            } else {
                // This is reached only when neither flag is set and at least one team exists.
                this.fragment.addTournamentTeam(this.type, this.playerListJson, this.teamName, this.minPlayers, this.maxPlayers, this.entryFee);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
