/*
 * Handles the server's team check before a team is added to a tournament. The constructor captures
 * the team details chosen earlier, and they are forwarded unchanged to addTournamentTeam on the
 * parent fragment only when the check passes. Every outcome hides the progress bar first.
 */
package com.brinerio.gsem.tournamentJoin;

import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brinerio.gsem.helpers.ResponseListener;

class TeamCheckCallback implements ResponseListener {
    final TournamentJoinParentFragment fragment;
    final int newTournamentTeam;
    final int location;
    final int teamIcon;
    final JSONArray playerListJson;
    final String teamName;
    final int teamId;

    TeamCheckCallback(TournamentJoinParentFragment fragment, int teamId, JSONArray playerListJson, String teamName, int teamIcon, int location, int newTournamentTeam) {
        this.fragment = fragment;
        this.teamId = teamId;
        this.playerListJson = playerListJson;
        this.teamName = teamName;
        this.teamIcon = teamIcon;
        this.location = location;
        this.newTournamentTeam = newTournamentTeam;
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
            // All flags are read under XSCData; a missing key throws a JSONException, which is
            // only logged, so the user sees no message.
            response = response.getJSONObject("XSCData");
            boolean teamExceeded = response.getBoolean("TEAM_EXCEED");
            boolean teamJoined = response.getBoolean("TEAM_JOINED");
            // TEAM_JOINED takes priority: when both flags are true, the already-joined toast is
            // shown rather than the tournament-fixed one.
            if (teamExceeded || teamJoined) {
                Toast toast = teamJoined ? Toast.makeText(this.fragment.getContext(), "You already joined this tournament", Toast.LENGTH_SHORT) : Toast.makeText(this.fragment.getContext(), "This tournament already fixed", Toast.LENGTH_SHORT);
                toast.show();
            } else if (response.getJSONArray("TEAM_LIST").length() <= 0) {
                this.fragment.showToast("You don't have team, Please create team");
            } else {
                this.fragment.addTournamentTeam(this.teamId, this.playerListJson, this.teamName, this.teamIcon, this.location, this.newTournamentTeam);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
