/*
 * Runs when the create-match button is tapped. It checks the form state of a
 * FragmentQuickMatchSelectTeam in a fixed order, shows a toast for the first check that fails, and
 * submits the match once all checks pass. On success it resolves the typed opponent name to a team
 * id, appends the chosen player ids to the fragment's playersArray and hands both to submitMatch.
 */
package com.brinerio.gsem.match;

import android.view.View;
import android.widget.Toast;

class CreateMatchClickListener implements View.OnClickListener {

    final FragmentQuickMatchSelectTeam team;

    CreateMatchClickListener(FragmentQuickMatchSelectTeam team) {this.team = team;}

    @Override
    public void onClick(View v) {
        if (!team.matchDate.equalsIgnoreCase("") && !team.matchTime.equalsIgnoreCase("")) {
            // Location counts as set only if address and groundId are non-empty and both
            // coordinates are non-zero, so a point with latitude or longitude exactly 0 is
            // rejected.
            if (!team.address.equalsIgnoreCase("") && team.latitude != 0 && team.longitude != 0 && !team.groundId.equalsIgnoreCase("")) {
                if (team.teamBAuto.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(team.getContext(), "Select team to continue", Toast.LENGTH_SHORT).show();
                } else {
                    if (team.selectedPlayers.size() == 0) {
                        Toast.makeText(team.getContext(), "Select Players to continue", Toast.LENGTH_SHORT).show();
                    } else {
                        // Example: with totalPlayers 11 and 9 players chosen, the toast reads
                        // "Select atleast 11 players"; with 11 or more chosen, it proceeds.
                        if (team.selectedPlayers.size() < team.totalPlayers) {
                            Toast.makeText(team.getActivity(), "Select atleast " + team.totalPlayers + " players", Toast.LENGTH_SHORT).show();
                        } else {

                            // Team entries hold their id in getPlayerId. The first
                            // case-insensitive match of the trimmed name wins; with no match the
                            // last pass leaves 0, and an empty list leaves selectedTeamId
                            // unchanged.
                            for (int i = 0; i < team.teamList.size(); i++) {
                                if (team.teamList.get(i).getName().equalsIgnoreCase(team.teamBAuto.getText().toString().trim())) {
                                    team.selectedTeamId = team.teamList.get(i).getPlayerId();
                                    break;
                                } else {
                                    team.selectedTeamId = 0;
                                }
                            }

                            for (int i = 0; i < team.selectedPlayers.size(); i++) {
                                int playerIds = team.selectedPlayers.get(i).getPlayerId();
                                team.playersArray.put(playerIds);
                            }

                            // The button is made non-clickable before the request, so taps are
                            // ignored while the submission runs.
                            team.createMatch.setClickable(false);
                            team.submitMatch(team.playersArray, team.selectedTeamId);
                        }
                    }
                }
            } else {
                Toast.makeText(team.getContext(), "Please Select match Location", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(team.getContext(), "Select date and time", Toast.LENGTH_SHORT).show();
        }

    }
}
