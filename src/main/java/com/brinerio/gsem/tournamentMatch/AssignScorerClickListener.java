/*
 * Handles a click on the choose-team dialog's confirm control. It first checks that a team was
 * picked. In most cases it then hands the choice to the fragment's team callback and dismisses the
 * dialog. For league fixtures with a league team and a group or knockout level set, it instead
 * asks the fragment to change the match or knockout teams and leaves the dialog open. All state it
 * reads, such as replacingId, the team names and the league and group values, lives on the
 * ChooseTeamDialogFragment passed in.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;
import android.widget.Toast;

class AssignScorerClickListener implements View.OnClickListener {
    final ChooseTeamDialogFragment fragment;

    AssignScorerClickListener(ChooseTeamDialogFragment chooseTeamDialogFragment) {

        this.fragment = chooseTeamDialogFragment;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens without a callback or arguments, because the fixtureType lookup below
        // reads the arguments.
        if (this.fragment.teamCallback != null && this.fragment.getArguments() != null) {
            // A replacingId of 0 means no team is selected yet, so a toast is shown and the dialog
            // stays open.
            if (this.fragment.replacingId == 0) {
                Toast.makeText(this.fragment.getActivity(), "Choose Any Team", Toast.LENGTH_SHORT).show();
                return;
            }
            if (this.fragment.getArguments().getString("fixtureType").equalsIgnoreCase("League")) {
                if (this.fragment.leagueTeamOne != 0 || this.fragment.leagueTeamTwo != 0) {
                    // A league fixture with a league team and a group or knockout level set is
                    // handled here. Group -1 or -2 changes the match teams; any other group
                    // changes knockout teams. Both paths clear leagueTeamTwo and return before
                    // dismiss().
                    if (this.fragment.groupId != 0 || this.fragment.knockoutLevel != 0) {
                        if (this.fragment.groupId == -1 || this.fragment.groupId == -2) {
                            this.fragment.leagueTeamTwo = 0;
                            this.fragment.changeMatchTeams();
                        } else {
                            this.fragment.leagueTeamTwo = 0;
                            this.fragment.changeKnockoutTeams();
                        }
                        return;
                    }
                }
                // League fixtures that reach this call pass replacingTeamId as well. Other fixture
                // types use onTeamChosen, which receives only replacingId and the two names.
                this.fragment.teamCallback.onTeamChosenWithGroup(this.fragment.replacingTeamId, this.fragment.teamName, this.fragment.teamNameSelected, this.fragment.replacingId);
            } else {
                this.fragment.teamCallback.onTeamChosen(this.fragment.replacingId, this.fragment.teamName, this.fragment.teamNameSelected);
            }
            this.fragment.dismiss();
        }
    }
}
