/*
 * Rebuilds the group-count choices in the fixture-count dialog from the league-teams field on
 * every edit, then refreshes the group spinner's adapter.
 */
package com.brinerio.gsem.tournament;

import android.text.Editable;
import android.text.TextWatcher;

class LeagueTeamsWatcher implements TextWatcher {
    final TournamentEditFixtureCountDialog dialog;

    LeagueTeamsWatcher(TournamentEditFixtureCountDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty field leaves leagueTeams and the options unchanged.
        if (!dialog.leagueTeamsCount.getText().toString().isEmpty()) {
            // Text that is not a valid int, such as a lone "-", throws NumberFormatException here.
            dialog.leagueTeams = Integer.parseInt(dialog.leagueTeamsCount.getText().toString());

            // Options grow with the team count: 0–4 gives 0,1; 5–8 gives 0,1,2; 9–16 gives
            // 0,1,2,4; anything else, negatives included, gives 0,1,2,4,8. For example, 10 teams
            // offers 0, 1, 2 and 4.
            if (dialog.leagueTeams >= 0 && dialog.leagueTeams <= 4) {
                dialog.groupOptions.clear();
                dialog.groupOptions.add("0");
                dialog.groupOptions.add("1");

            } else if (dialog.leagueTeams > 4 && dialog.leagueTeams <= 8) {
                dialog.groupOptions.clear();
                dialog.groupOptions.add("0");
                dialog.groupOptions.add("1");
                dialog.groupOptions.add("2");

            } else if (dialog.leagueTeams > 8 && dialog.leagueTeams <= 16) {
                dialog.groupOptions.clear();
                dialog.groupOptions.add("0");
                dialog.groupOptions.add("1");
                dialog.groupOptions.add("2");
                dialog.groupOptions.add("4");

            } else {
                dialog.groupOptions.clear();
                dialog.groupOptions.add("0");
                dialog.groupOptions.add("1");
                dialog.groupOptions.add("2");
                dialog.groupOptions.add("4");
                dialog.groupOptions.add("8");
            }

            // The list is changed in place, so the adapter must be told before the spinner shows
            // the new options.
            dialog.groupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
