/*
 * Handles taps on the custom knockout fixture list by reading and changing the owning
 * CustomFixturesFragment's fields. Every callback uses the adapter position as an index into the
 * fragment's knockoutMatches list, and most also index accessFlags and knockoutLevels with it, so
 * those lists must line up row for row. A fixture tap opens a scorecard, draw or scheduling dialog
 * depending on admin rights and match status. A team tap opens a team picker for an unscheduled
 * row. Deleting a level removes that level's rows, then calls the fragment's moveTeamsToNextLevel
 * and updateAddRoundVisibility.
 */
package com.brinerio.gsem.tournamentMatch;

import android.support.v4.app.DialogFragment;

import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.match.ViewFullScoreCardFrag;

class CustomFixturesListener implements MatchFixturesAdapter.FixtureClickListener {

    final CustomFixturesFragment fragment;

    CustomFixturesListener(CustomFixturesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFixtureClick(int position) {
        MatchItem matchItem = fragment.knockoutMatches.get(position);
        int matchId = matchItem.getMatchId();
        int teamATournamentId = matchItem.getTeamATournamentId();
        int teamBTournamentId = matchItem.getTeamBTournamentId();
        String level = matchItem.getLevel();
        String status = matchItem.getStatus();
        String scheduled = matchItem.getScheduled();
        int knockoutLevel = fragment.knockoutLevels.get(position);
        // Access flags are strings, and only a case-insensitive "true" lets an admin schedule this
        // row.
        String accessFlag = fragment.accessFlags.get(position);

        // look up the team ids of both teams in the league matches
        int teamIDForA = 0;
        int teamIDForB = 0;
        // The scan never stops early. When several league matches contain a team, the last one
        // wins, and a team found in none keeps 0. Example: with teamATournamentId 7 and a league
        // match whose A side is 3 and B side is 7, teamIDForA becomes that match's getTeamBId().
        for (int i = 0; i < fragment.leagueMatches.size(); i++) {
            if (fragment.leagueMatches.get(i).getTeamATournamentId() == teamATournamentId || fragment.leagueMatches.get(i).getTeamBTournamentId() == teamATournamentId) {
                if (fragment.leagueMatches.get(i).getTeamATournamentId() == teamATournamentId) {
                    teamIDForA = fragment.leagueMatches.get(i).getTeamAId();
                } else {
                    teamIDForA = fragment.leagueMatches.get(i).getTeamBId();
                }
            }
            if (fragment.leagueMatches.get(i).getTeamBTournamentId() == teamBTournamentId || fragment.leagueMatches.get(i).getTeamATournamentId() == teamBTournamentId) {
                if (fragment.leagueMatches.get(i).getTeamATournamentId() == teamBTournamentId) {
                    teamIDForB = fragment.leagueMatches.get(i).getTeamAId();
                } else {
                    teamIDForB = fragment.leagueMatches.get(i).getTeamBId();
                }
            }
        }

        // Only an admin of a tournament not flagged cancelled gets an action for each status;
        // anyone else can only open a completed match's scorecard. LIVE and COMPLETED must match
        // exactly, while DRAW matches in any case.
        if (fragment.isAdmin && !fragment.cancelled) {
            if (status.equals("LIVE")) {
                Toast.makeText(fragment.getActivity(), "Match Is Going Live", Toast.LENGTH_SHORT).show();
            } else if (status.equals("COMPLETED")) {
                DialogFragment dc = ViewFullScoreCardFrag.newInstance(matchId);
                dc.show(fragment.getFragmentManager(), "Full Scorecard");
                dc.setCancelable(false);
            } else if (status.equalsIgnoreCase("DRAW")) {
                MatchDrawDialogFragment dc = MatchDrawDialogFragment.newInstance(matchId, fragment.tournamentId);
                dc.show(fragment.getFragmentManager(), "Match Draw");
                dc.setCancelable(false);
                dc.setListener(fragment);
            } else {
                // Any other status lands here, including the empty status of an unscheduled row.
                // Without a "true" access flag the admin only sees a toast.
                if (accessFlag.equalsIgnoreCase("true")) {

                    TournamentScheduleFragment dc;
                    // The team ids from the league scan may still be 0 here. The dialog is opened
                    // with fixture type "League", and the fragment is set as its schedule
                    // listener.
                    dc = TournamentScheduleFragment.newCustomInstance(fragment.tournamentId, level, matchId, teamATournamentId, teamBTournamentId, teamIDForA, teamIDForB, "League", fragment.matchTitle, fragment.matchSubtitle);
                    dc.show(fragment.getFragmentManager(), "Match Schedule");
                    dc.setCancelable(false);
                    dc.setScheduleListener(fragment);

                } else {

                    Toast.makeText(fragment.getActivity(), "Previous Level is Incomplete", Toast.LENGTH_SHORT).show();

                }
            }
        } else {
            if (status.equals("COMPLETED")) {
                DialogFragment dc = ViewFullScoreCardFrag.newInstance(matchId);
                dc.show(fragment.getFragmentManager(), "Full Scorecard");
                dc.setCancelable(false);
            }
        }
    }

    @Override
    public void onTeamBDetailsClick(int position) {
        MatchItem match = fragment.knockoutMatches.get(position);
        String accessFlag = fragment.accessFlags.get(position);

        // The picker opens only if every guard passes: admin, row not scheduled, access flag
        // "true", and a non-zero B tournament-team id and knockout level. Otherwise the tap does
        // nothing.
        if (fragment.isAdmin) {
            if (!match.getScheduled().equalsIgnoreCase("true")) {
                if (accessFlag.equalsIgnoreCase("true")) {

                    int teamBid = match.getTeamBTournamentId();
                    int fixtureLevel = fragment.knockoutLevels.get(position);

                    if (teamBid != 0 && fixtureLevel != 0) {
                        // The B team goes in the second id argument with 0 in the first, and the
                        // callback wraps this listener.
                        ChooseTeamDialogFragment dd = ChooseTeamDialogFragment.newLeagueInstance(0, teamBid, fragment.tournamentId, fixtureLevel, 0);
                        dd.setTeamCallback(new ScheduleCompleteCallback(this));
                        dd.show(fragment.getFragmentManager(), "Transfer To");
                        dd.setCancelable(false);
                    }
                }
            }
        }
    }

    @Override
    public void onTeamADetailsClick(int position) {
        MatchItem match = fragment.knockoutMatches.get(position);
        String accessFlag = fragment.accessFlags.get(position);
        // Same guards as onTeamBDetailsClick, but the A team goes in the first id argument and a
        // ScheduleRefreshCallback is attached.
        if (fragment.isAdmin) {
            if (!match.getScheduled().equalsIgnoreCase("true")) {

                if (accessFlag.equalsIgnoreCase("true")) {
                    int teamAid = match.getTeamATournamentId();
                    int fixtureLevel = fragment.knockoutLevels.get(position);

                    if (teamAid != 0 && fixtureLevel != 0) {
                        ChooseTeamDialogFragment dd = ChooseTeamDialogFragment.newLeagueInstance(teamAid, 0, fragment.tournamentId, fixtureLevel, 0);
                        dd.setTeamCallback(new ScheduleRefreshCallback(this));
                        dd.show(fragment.getFragmentManager(), "Transfer To");
                        dd.setCancelable(false);
                    }
                }
            }
        }
    }

    @Override
    public void onDeleteLevelClick(int position) {
        // Allowed only for an admin while the fragment's scheduled flag is false. Every row whose
        // round name matches the tapped row's, ignoring case, is removed, so one tap clears the
        // whole stage.
        if (fragment.isAdmin && !fragment.scheduled) {
            MatchItem stageItem = fragment.knockoutMatches.get(position);
            String stageName = stageItem.getRoundName();

            // Runs backwards so that removing index i never shifts a row still to be checked; a
            // forward loop would skip the row after each removal.
            for (int i = fragment.knockoutMatches.size() - 1; i >= 0; i--) {
                if (fragment.knockoutMatches.get(i).getRoundName().equalsIgnoreCase(stageName)) {
                    fragment.knockoutMatches.remove(i);
                }
            }

            // Deleting the semi-final also drops any quarter-final or pre-quarter-final rows whose
            // add button is GONE, and deleting the quarter-final drops pre-quarter-final rows the
            // same way. roundSize then becomes 1, 2 or 4 for semi, quarter or pre-quarter before
            // moveTeamsToNextLevel and updateAddRoundVisibility run.
            if (stageName.equalsIgnoreCase("Semi-Final")) {

                if (fragment.addQuarterFinal.getVisibility() == View.GONE) {
                    for (int i = fragment.knockoutMatches.size() - 1; i >= 0; i--) {
                        if (fragment.knockoutMatches.get(i).getRoundName().equalsIgnoreCase("Quarter Final")) {
                            fragment.knockoutMatches.remove(i);
                        }
                    }
                }

                if (fragment.addPreQuarterFinal.getVisibility() == View.GONE) {
                    for (int i = fragment.knockoutMatches.size() - 1; i >= 0; i--) {
                        if (fragment.knockoutMatches.get(i).getRoundName().equalsIgnoreCase("Pre-Quarter Final")) {
                            fragment.knockoutMatches.remove(i);
                        }
                    }
                }

                fragment.roundSize = 1;
                fragment.moveTeamsToNextLevel();

                fragment.updateAddRoundVisibility();

            } else if (stageName.equalsIgnoreCase("Quarter Final")) {
                if (fragment.addPreQuarterFinal.getVisibility() == View.GONE) {
                    for (int i = fragment.knockoutMatches.size() - 1; i >= 0; i--) {
                        if (fragment.knockoutMatches.get(i).getRoundName().equalsIgnoreCase("Pre-Quarter Final")) {
                            fragment.knockoutMatches.remove(i);
                        }
                    }
                }

                fragment.roundSize = 2;
                fragment.moveTeamsToNextLevel();

                fragment.updateAddRoundVisibility();
            } else if (stageName.equalsIgnoreCase("Pre-Quarter Final")) {
                fragment.roundSize = 4;
                fragment.moveTeamsToNextLevel();

                fragment.updateAddRoundVisibility();
            }

            // Any other stage name, such as Final, only has its rows removed; the adapter is
            // notified in every case.
            fragment.knockoutAdapter.notifyDataSetChanged();

        }
    }
}
