/*
 * Decides what tapping a fixture card does. Admins of a tournament that is not cancelled get a
 * toast when a team slot is empty or the match is live, a draw dialog for a drawn match, a
 * scheduling dialog for any other unfinished match, and the scorecard for a completed one.
 * Everyone else only reaches the scorecard, and only for completed matches.
 */
package com.brinerio.gsem.tournamentMatch;

import android.support.v4.app.DialogFragment;

import android.widget.Toast;

import com.brinerio.gsem.match.ViewFullScoreCardFrag;

class FixtureItemClickListener implements FixturesAdapter.FixtureClickListener {
    final TournamentMatchFixturesFragment fragment;

    FixtureItemClickListener(TournamentMatchFixturesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        MatchItem matchItem = this.fragment.fixtures.get(position);
        int matchId = matchItem.getMatchId();
        int teamATournamentId = matchItem.getTeamATournamentId();
        int teamBTournamentId = matchItem.getTeamBTournamentId();
        String level = matchItem.getLevel();
        String status = matchItem.getStatus();
        matchItem.getScheduled();
        // The round name is kept in the fragment field teamOneLabel and is compared below to
        // decide which toast to show.
        this.fragment.teamOneLabel = matchItem.getRoundName();
        if (this.fragment.isAdmin && !this.fragment.isCancelled) {
            // A tournament team id of 0 marks an empty slot. If the round name equals "Entry
            // Level" in any case, the toast asks for team invites; for any other round it reports
            // the previous level as incomplete.
            if (teamATournamentId == 0 || teamBTournamentId == 0) {
                if (this.fragment.teamOneLabel.equalsIgnoreCase("Entry Level")) {
                    Toast.makeText(this.fragment.getActivity(), "Invite Teams For Tournament", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Toast.makeText(this.fragment.getActivity(), "Previous Level Is inComplete", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else if (status.equals("LIVE")) {
                Toast.makeText(this.fragment.getActivity(), "Match Is Going Live", Toast.LENGTH_SHORT).show();
                return;
            } else if (!status.equals("COMPLETED")) {
                if (status.equalsIgnoreCase("DRAW")) {
                    // A drawn match opens a non-cancelable dialog with the match and tournament
                    // ids, and the fixtures fragment receives its result.
                    MatchDrawDialogFragment matchDrawDialogFragment = MatchDrawDialogFragment.newInstance(matchId, this.fragment.tournamentId);
                    matchDrawDialogFragment.show(this.fragment.getFragmentManager(), "Match Draw");
                    matchDrawDialogFragment.setCancelable(false);
                    matchDrawDialogFragment.setListener(this.fragment);
                    return;
                }
                // Any other unfinished status opens the knockout scheduling dialog for this level
                // and these two teams. It can't be dismissed by back or an outside tap and reports
                // to the fixtures fragment.
                TournamentScheduleFragment scheduleFragment = TournamentScheduleFragment.newKnockOutInstance(this.fragment.tournamentId, level, matchId, teamATournamentId, teamBTournamentId);
                scheduleFragment.show(this.fragment.getFragmentManager(), "Match Schedule");
                scheduleFragment.setCancelable(false);
                scheduleFragment.setScheduleListener(this.fragment);
                return;
            }
        } else if (!status.equals("COMPLETED")) {
            return;
        }
        // Reached only for COMPLETED matches, on both the admin path and the non-admin path.
        DialogFragment scoreCard = ViewFullScoreCardFrag.newInstance(matchId);
        scoreCard.show(this.fragment.getFragmentManager(), "Full Scorecard");
        scoreCard.setCancelable(false);
    }
}
