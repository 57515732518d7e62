/*
 * Carries a tournament's id, players per team and entry fee from the join check to its response,
 * so a verified join can pass them on unchanged to the fragment's listener. Every outcome clears
 * the fragment's loading state. On success the flags are checked before the team list, and a
 * missing key ends the handling with only a printed trace.
 */
package com.brinerio.gsem.tournament;

import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the join-check response. The join goes on only when neither flag is set and the user has
 * at least one team.
 */
class TournamentListJoinCallback implements ResponseListener {
    final TournamentListFragment fragment;
    final int tournamentId;
    final int playersPerTeam;
    final String entryFee;

    /**
     * These values are only stored and forwarded in onTournamentVerified; nothing here checks
     * them.
     */
    TournamentListJoinCallback(TournamentListFragment fragment, int tournamentId, int playersPerTeam, String entryFee) {
        this.fragment = fragment;
        this.tournamentId = tournamentId;
        this.playersPerTeam = playersPerTeam;
        this.entryFee = entryFee;
    }

    @Override
    public void onMessage(String str) {
        this.fragment.setLoading(false);
    }

    @Override
    public void onSuccess(JSONObject response) {
        Toast toast;
        // Loading is cleared before parsing, so a JSONException still leaves the spinner off.
        this.fragment.setLoading(false);
        try {
            JSONObject data = response.getJSONObject("XSCData");
            boolean teamExceeded = data.getBoolean("TEAM_EXCEED");
            boolean teamJoined = data.getBoolean("TEAM_JOINED");
            // If both flags are true, TEAM_JOINED wins and the "already joined" message is shown.
            if (teamExceeded || teamJoined) {
                if (teamJoined) {
                    toast = Toast.makeText(this.fragment.getActivity(), "You already joined this tournament", Toast.LENGTH_SHORT);
                } else {
                    toast = Toast.makeText(this.fragment.getActivity(), "This tournament already fixed", Toast.LENGTH_SHORT);
                }
                toast.show();
                return;
            }
            // TEAM_LIST is read only after both flags fail; if it is absent, getJSONArray throws
            // and nothing is shown to the user.
            JSONArray teamList = data.getJSONArray("TEAM_LIST");
            if (teamList.length() > 0) {
                // IS_PIN_EXIST is passed as an int together with the whole data object, so the
                // listener can read TEAM_LIST itself.
                this.fragment.listener.onTournamentVerified(this.tournamentId, data.getInt("IS_PIN_EXIST"), data, this.playersPerTeam, this.entryFee);
                return;
            }
            // Reached only when TEAM_LIST is empty; the listener is not called.
            this.fragment.showToast("You don't have team, Please create team");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String str) {
        this.fragment.setLoading(false);
    }
}
