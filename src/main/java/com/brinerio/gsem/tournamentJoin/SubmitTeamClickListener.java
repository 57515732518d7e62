/*
 * Collects the team entry on tap. It builds a JSON array with one PLAYER_ID entry, and an empty
 * TEAM_ID, for each player in fragment.players. It then takes the typed team name, or, when that
 * name matches a team in fragment.teams ignoring case, copies that team's icon, location and id
 * into the fragment. An empty name stops with a toast; otherwise all of it goes to the fragment's
 * listener.
 */
package com.brinerio.gsem.tournamentJoin;

import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.model.Team;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SubmitTeamClickListener implements View.OnClickListener {
    final TournamentConfirmProceedFragment fragment;

    SubmitTeamClickListener(TournamentConfirmProceedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String selectedTeamImage = "";
        // A non-empty name reaches the listener only when it matches no team in fragment.teams,
        // because a match sets this back to "".
        fragment.selectedTeamName = fragment.teamAutoComplete.getText().toString();
        JSONArray players = new JSONArray();
        for (int i=0; i<fragment.players.size(); i++) {
            JSONObject player = new JSONObject();
            try {
                player.put("TEAM_ID","");
                player.put("PLAYER_ID", fragment.players.get(i).getPlayerId());
                players.put(player);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // There is no break, so when several teams match, the last one wins; with no match,
        // teamIcon, location, joinedCount and defaultIndex keep their earlier values.
        for (int i=0; i<fragment.teams.size(); i++) {
            Team team = fragment.teams.get(i);
            if (team.getTeamName().equalsIgnoreCase(fragment.teamAutoComplete.getText().toString())) {
                selectedTeamImage = fragment.teams.get(i).getImageUrl();
                fragment.selectedTeamName = "";
                fragment.teamIcon = fragment.teams.get(i).getTeamIcon();
                fragment.location = fragment.teams.get(i).getLocation();
                // The team id is kept in joinedCount, the first argument passed to
                // onTeamInfoSubmitted.
                fragment.joinedCount = fragment.teams.get(i).getTeamId();
                fragment.defaultIndex = 0;
            }
        }

        // This check comes after the loops, so fragment fields may already be changed when it
        // returns early.
        if (fragment.teamAutoComplete.getText().toString().equals("")) {
            Toast.makeText(fragment.getActivity(), "Please enter the team name", Toast.LENGTH_SHORT).show();
            return;
        }
        fragment.listener.onTeamInfoSubmitted(fragment.joinedCount ,players, fragment.selectedTeamName, fragment.teamIcon, fragment.location, fragment.defaultIndex);
    }
}
