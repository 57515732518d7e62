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
    final int teamCount;
    final String tournamentName;

    TournamentListJoinCallback(TournamentListFragment fragment, int i2, int i3, String str) {
        this.fragment = fragment;
        this.tournamentId = i2;
        this.teamCount = i3;
        this.tournamentName = str;
    }

    @Override
    public void onMessage(String str) {
        this.fragment.setLoading(false);
    }

    @Override
    public void onSuccess(JSONObject jSONObject) {
        Toast makeText;
        this.fragment.setLoading(false);
        try {
            JSONObject jSONObject2 = jSONObject.getJSONObject("XSCData");
            boolean z2 = jSONObject2.getBoolean("TEAM_EXCEED");
            boolean z3 = jSONObject2.getBoolean("TEAM_JOINED");
            // If both flags are true, TEAM_JOINED wins and the "already joined" message is shown.
            if (z2 || z3) {
                if (z3) {
                    makeText = Toast.makeText(this.fragment.getActivity(), "You already joined this tournament", 0);
                } else {
                    makeText = Toast.makeText(this.fragment.getActivity(), "This tournament already fixed", 0);
                }
                makeText.show();
                return;
            }
            JSONArray jSONArray = jSONObject2.getJSONArray("TEAM_LIST");
            if (jSONArray.length() > 0) {
                this.fragment.listener.onTournamentVerified(this.tournamentId, jSONObject2.getInt("IS_PIN_EXIST"), jSONObject2, this.teamCount, this.tournamentName);
                return;
            }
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
