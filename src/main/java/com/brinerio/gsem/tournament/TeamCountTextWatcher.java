/*
 * Rebuilds the group-count choices whenever the number-of-teams field changes. It parses the field
 * into teamCount, replaces groupOptions with a list chosen by that count, and tells
 * groupCountAdapter to redraw. Each list starts with the "0" placeholder, and larger team counts
 * allow more groups.
 */
package com.brinerio.gsem.tournament;

import android.text.Editable;
import android.text.TextWatcher;

class TeamCountTextWatcher implements TextWatcher {
    final TournamentTeamCount count;

    TeamCountTextWatcher(TournamentTeamCount tournamentTeamCount) {
        this.count = tournamentTeamCount;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        // An empty field leaves teamCount and the options as they were; text that parseInt cannot
        // read throws NumberFormatException here.
        if (!this.count.numberOfTeams.getText().toString().isEmpty()) {
            this.count.teamCount = Integer.parseInt(this.count.numberOfTeams.getText().toString());
            // The available group counts grow with the number of teams
            if (this.count.teamCount >= 0 && this.count.teamCount <= 4) {
                // From 0 to 4 teams only one group is offered, e.g. 3 teams gives [0, 1].
                this.count.groupOptions.clear();
                this.count.groupOptions.add("0");
                this.count.groupOptions.add("1");
            } else if (this.count.teamCount <= 4 || this.count.teamCount > 8) {
                if (this.count.teamCount <= 8 || this.count.teamCount > 16) {
                    this.count.groupOptions.clear();
                    this.count.groupOptions.add("0");
                    this.count.groupOptions.add("1");
                    this.count.groupOptions.add("2");
                    this.count.groupOptions.add("4");
                    this.count.groupOptions.add("8");
                } else {
                    this.count.groupOptions.clear();
                    this.count.groupOptions.add("0");
                    this.count.groupOptions.add("1");
                    this.count.groupOptions.add("2");
                    this.count.groupOptions.add("4");
                }
            } else {
                // From 5 to 8 teams the list is [0, 1, 2].
                this.count.groupOptions.clear();
                this.count.groupOptions.add("0");
                this.count.groupOptions.add("1");
                this.count.groupOptions.add("2");
            }
            this.count.groupCountAdapter.notifyDataSetChanged();
        }
    }
}
