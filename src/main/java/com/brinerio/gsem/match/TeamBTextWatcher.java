/*
 * Restarts the team search on each edit of the opponent team field and resets the ids tied to the
 * old text.
 */
package com.brinerio.gsem.match;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.brinerio.gsem.helpers.RequestManager;

class TeamBTextWatcher implements TextWatcher {

    final FragmentQuickMatchSelectTeam team;

    TeamBTextWatcher(FragmentQuickMatchSelectTeam team) {this.team = team;}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        RequestManager.getInstance(team.getActivity()).getRequestQueue().cancelAll(team.screenName);
        team.teamQuery = String.valueOf(s);
        team.teamListLayout.setVisibility(View.VISIBLE);
        // The selected team is kept only if the new text equals previousTeamQuery ignoring case,
        // for example "Lions" changed to "lions"; any other text resets it to 0.
        if (!team.previousTeamQuery.equalsIgnoreCase(team.teamQuery)) {
            team.selectedTeamId = 0;
        }
        team.matchedTeamId = 0;
        team.loadTeams();

        // Leaves matchedTeamId at the id of the first entry whose name matches the trimmed text
        // ignoring case, or at 0 if none matches.
        for (int i = 0; i < team.teamList.size(); i++)
        {
            if (team.teamList.get(i).getName().equalsIgnoreCase(team.teamBAuto.getText().toString().trim()))
            {
                team.matchedTeamId = (team.teamList.get(i).getPlayerId());
                break;

            }

            else
            {
                team.matchedTeamId = 0;
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
