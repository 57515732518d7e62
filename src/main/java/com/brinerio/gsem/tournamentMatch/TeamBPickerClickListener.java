/*
 * Opens the picker for side B of the match being scheduled in TournamentScheduleFragment. It
 * chooses a knockout or league picker from the fragment's fixture type and status, and reads every
 * value from the fragment's fields.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

class TeamBPickerClickListener implements View.OnClickListener {

    final TournamentScheduleFragment fragment;

    TeamBPickerClickListener(TournamentScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ChooseTeamDialogFragment dc;
        // A fixture type other than League or Custom, on a match that is not abandoned, uses the
        // knockout picker. In the other branch, an abandoned match or a positive groupId makes the
        // tap do nothing.
        if (!fragment.matchStatus.equalsIgnoreCase("ABANDONED") && !fragment.fixtureType.equalsIgnoreCase("League") && !fragment.fixtureType.equalsIgnoreCase("Custom")) {
            dc = ChooseTeamDialogFragment.newKnockoutInstance(fragment.selectedTeamA, fragment.selectedTeamB, fragment.tournamentLevel, fragment.tournamentId, fragment.isScheduled);
            dc.setTeamCallback(new TeamBSelectedCallback(this));
        } else {
            if (fragment.matchStatus.equalsIgnoreCase("ABANDONED")) {
                return;
            }

            if (fragment.groupId > 0) {
                return;
            }

            // A scheduled Custom fixture at knockout level 0 gets groupId -2 on the fragment
            // itself, so the value persists after the dialog closes.
            if (fragment.fixtureType.equalsIgnoreCase("Custom") && fragment.isScheduled.equalsIgnoreCase("true")) {
                if (fragment.knockOutLevel == 0) {
                    fragment.groupId = -2;
                }
            }

            // The league picker takes team B first and team A second, reversing the knockout
            // picker's order.
            dc = ChooseTeamDialogFragment.newLeagueInstance(fragment.selectedTeamB, fragment.selectedTeamA, fragment.tournamentId, fragment.knockOutLevel, fragment.groupId);
            dc.setMatchId(fragment.matchId);
            dc.setTeamCallback(new TeamBChosenCallback(this));

            if (!fragment.fixtureType.equalsIgnoreCase("Knockout")) {
                fragment.transferEnabled = true;
            }

        }
        // setCancelable(false) stops the back key and outside touches from dismissing either
        // picker.
        dc.show(fragment.getFragmentManager(), "Transfer To");
        dc.setCancelable(false);
    }
}
