/*
 * Gathers the teams the user has toggled on (their public flag) into a JSON array and a
 * comma-separated id string. It then passes both to the fragment's listener. If no team is toggled
 * on, it shows a toast instead. TeamToggleListener sets the flag that this code reads.
 */
package com.brinerio.gsem.tournamentJoin;

import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ContinueTeamClickListener implements View.OnClickListener {
    final TournamentSelectTeamFragment fragment;

    ContinueTeamClickListener(TournamentSelectTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        JSONArray jsonArray = new JSONArray();
        // selectedTeams becomes the same list object as teams, so the listener receives every
        // team, toggled or not, with its flag.
        fragment.selectedTeams = fragment.teams;
        boolean teamsFound = false;
        String teamsString = "";
        for (int x = 0; x < fragment.teams.size(); x++) {
            if (fragment.teams.get(x).isPublic()) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("TEAM_NAME", fragment.teams.get(x).getTeamName());
                    jsonObject.put("LOCATION", fragment.teams.get(x).getLocation());
                    jsonObject.put("TEAM_ICON", fragment.teams.get(x).getTeamIcon());
                    jsonObject.put("IMAGE_URL", fragment.teams.get(x).getImageUrl());
                    jsonObject.put("TEAM_ID", fragment.teams.get(x).getTeamId());
                    // The first id is written bare and later ids get a leading comma. For example,
                    // ids 3, 7 and 9 give "3,7,9".
                    if (!teamsFound) {
                        teamsFound = true;
                        teamsString = teamsString + fragment.teams.get(x).getTeamId();
                    } else {
                        teamsString = teamsString + "," + fragment.teams.get(x).getTeamId();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(jsonObject);
            }
        }
        // The array length decides whether to continue, so any toggled team, even one whose fields
        // failed to go in, counts.
        if (jsonArray.length() > 0)
            fragment.listener.onTeamsSelected(jsonArray, teamsString, fragment.selectedTeams, fragment.tournamentIdText);
        else
            Toast.makeText(fragment.getActivity(), "Please Select team", Toast.LENGTH_SHORT).show();
    }
}
