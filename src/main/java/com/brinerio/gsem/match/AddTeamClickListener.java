/*
 * Checks the add-team form when the add button is tapped and, if every check passes, hands the
 * chosen player ids to the fragment for submission. The checks run in order: a non-blank team
 * name, at least one selected player, a chosen group when the group type is "custom", and then the
 * player count against playersPerTeam. The first check that fails shows a toast and stops. On
 * success it builds the id array, clears addTeamId when the name was edited, disables the button
 * and calls submitTeam.
 */
package com.brinerio.gsem.match;

import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;

class AddTeamClickListener implements View.OnClickListener {
    final TournamentAddTeamFrag fragment;

    AddTeamClickListener(TournamentAddTeamFrag tournamentAddTeamFrag) {
        this.fragment = tournamentAddTeamFrag;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.teamBAuto.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this.fragment.getContext(), "Please enter the team name", Toast.LENGTH_SHORT).show();
        } else if (this.fragment.selectedPlayers.size() == 0) {
            Toast.makeText(this.fragment.getContext(), "Select Players continue", Toast.LENGTH_SHORT).show();
        } else if (this.fragment.selectedGroupPosition <= 0 && TournamentAddTeamFrag.groupType.equalsIgnoreCase("custom")) {
            Toast.makeText(this.fragment.getContext(), "Select Group Name", Toast.LENGTH_SHORT).show();
        } else if (this.fragment.selectedPlayers.size() >= TournamentAddTeamFrag.playersPerTeam) {
            // The array is built fresh on each tap, so ids from an earlier tap are never carried
            // over.
            this.fragment.selectedPlayerIdsJson = new JSONArray();
            for (int j = 0; j < this.fragment.selectedPlayers.size(); j++) {
                this.fragment.selectedPlayerIdsJson.put(this.fragment.selectedPlayers.get(j).getPlayerId());
            }
            // A changed team name means a new team rather than an existing one
            if (!this.fragment.teamLabel.equals(this.fragment.teamBAuto.getText().toString())) {
                this.fragment.addTeamId = 0;
            }
            // The button stays unclickable until something makes it clickable again, as
            // CreateTeamCallback does, so a second tap cannot start another submission.
            this.fragment.addTeam.setClickable(false);
            this.fragment.submitTeam(this.fragment.selectedPlayerIdsJson, this.fragment.addTeamId);
        } else {
            // Example: with playersPerTeam 11 and 8 players selected, the toast reads "Select 3
            // more players".
            Toast.makeText(this.fragment.getContext(), "Select " + (TournamentAddTeamFrag.playersPerTeam - this.fragment.selectedPlayers.size()) + " more players", Toast.LENGTH_SHORT).show();
        }
    }
}
