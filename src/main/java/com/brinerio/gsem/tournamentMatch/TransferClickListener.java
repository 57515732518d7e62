/*
 * Handles a team A click in the schedule dialog. It picks a team-choice dialog based on the
 * fragment's fixture state, gives it a callback, and shows it non-cancelable under the tag
 * Transfer To. An abandoned match, or a League or Custom fixture with a positive groupId, opens
 * nothing.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

class TransferClickListener implements View.OnClickListener {
    final TournamentScheduleFragment fragment;

    TransferClickListener(TournamentScheduleFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        ChooseTeamDialogFragment chooseTeamDialogFragment;
        if (fragment.matchStatus.equalsIgnoreCase("ABANDONED") || fragment.fixtureType.equalsIgnoreCase("League") || fragment.fixtureType.equalsIgnoreCase("Custom")) {
            if (fragment.matchStatus.equalsIgnoreCase("ABANDONED")) {
                return;
            } else if (fragment.groupId > 0) {
                return;
            } else {
                // A scheduled Custom fixture with knockout level 0 gets groupId -1; since -1 is
                // not above zero, later clicks still reach this branch.
                if (fragment.fixtureType.equalsIgnoreCase("Custom") && fragment.isScheduled.equalsIgnoreCase("true") && fragment.knockOutLevel == 0)
                    fragment.groupId = -1;
                chooseTeamDialogFragment = ChooseTeamDialogFragment
                        .newLeagueInstance(fragment.selectedTeamA, fragment.selectedTeamB, fragment.tournamentId, fragment.knockOutLevel, fragment.groupId);
                chooseTeamDialogFragment.setMatchId(fragment.matchId);
                chooseTeamDialogFragment.setTeamCallback(new TeamBInfoListener(this));
                // This branch runs only for League or Custom, so the flag is always set here.
                if (!fragment.fixtureType.equalsIgnoreCase("Knockout")) {
                    fragment.transferEnabled = true;
                }
            }
        } else {
            // Other fixture types use the knockout chooser, keyed by tournament level and the
            // scheduled flag.
            chooseTeamDialogFragment = ChooseTeamDialogFragment
                    .newKnockoutInstance(fragment.selectedTeamA, fragment.selectedTeamB, fragment.tournamentLevel, fragment.tournamentId, fragment.isScheduled);
            chooseTeamDialogFragment.setTeamCallback(new TeamAInfoListener(this));
        }
        chooseTeamDialogFragment.show(fragment.getFragmentManager(), "Transfer To");
        chooseTeamDialogFragment.setCancelable(false);
    }

}
