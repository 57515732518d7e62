/*
 * Rebuilds the fragment's teamBList from a team-search reply and switches between the list and the
 * noTeamFound message. For each XSCData entry, TEAM_ID, TEAM_NAME and IMAGE_URL are written into
 * teamCount, teamCity and teamCode, so afterwards those fields hold the last entry's values. Teams
 * are stored as ScorePlayer objects. Error and message replies only log, and the previous list
 * stays shown.
 */
package com.brinerio.gsem.match;

import android.util.Log;

import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.scoring.ScorePlayer;

import org.json.JSONArray;
import org.json.JSONObject;

class TournamentTeamListCallback implements ResponseListener {
    final TournamentAddTeamFrag fragment;

    TournamentTeamListCallback(TournamentAddTeamFrag tournamentAddTeamFrag) {
        this.fragment = tournamentAddTeamFrag;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            this.fragment.teamBList.clear();
            // The adapter sees the cleared list before parsing. If XSCData is missing, the list
            // stays empty and the visibility changes are skipped.
            this.fragment.teamListAdapter.notifyDataSetChanged();
            JSONArray resObj = response.getJSONArray("XSCData");
            if (resObj.length() > 0) {
                for (int j = 0; j < resObj.length(); j++) {
                    JSONObject subResObj = resObj.getJSONObject(j);
                    this.fragment.teamCount = subResObj.getInt("TEAM_ID");
                    this.fragment.teamCity = subResObj.getString("TEAM_NAME");
                    this.fragment.teamCode = subResObj.getString("IMAGE_URL");
                    // Skip the teams that are already chosen
                    if (!(this.fragment.selectedTeamId == this.fragment.teamCount || this.fragment.bundleTeamId == this.fragment.teamCount)) {
                        this.fragment.teamBList.add(new ScorePlayer(this.fragment.teamCount, this.fragment.teamCity, this.fragment.teamCode));
                    }
                }
                // An empty response and one whose teams were all filtered out both show
                // noTeamFound.
                if (this.fragment.teamBList.size() != 0) {
                    this.fragment.noTeamFound.setVisibility(View.GONE);
                    this.fragment.teamBListRecycler.setVisibility(View.VISIBLE);
                } else {
                    this.fragment.noTeamFound.setVisibility(View.VISIBLE);
                    this.fragment.teamBListRecycler.setVisibility(View.GONE);
                }
            } else {
                this.fragment.noTeamFound.setVisibility(View.VISIBLE);
                this.fragment.teamBListRecycler.setVisibility(View.GONE);
            }
            // This notify shows the filtered list.
            this.fragment.teamListAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String result) {
        Log.e("onFail", "result" + result);
    }

    @Override
    public void onMessage(String result) {
        Log.e("onError", "result" + result);
    }
}
