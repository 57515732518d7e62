/*
 * Handles taps on the knockout fixture rows of LeagueFixturesFragment. Each handler reads the
 * fragment's knockoutMatches, knockoutLevels and accessFlags lists at the same adapter position,
 * so those lists must line up index by index. A row tap opens the draw dialog, the schedule dialog
 * or the full scorecard, depending on admin rights, cancellation and match status. Team taps let
 * an admin pick a team through ChooseTeamDialogFragment. A delete tap removes a whole round, and
 * possibly earlier rounds, then has the fragment recompute the levels.
 */
package com.brinerio.gsem.tournamentMatch;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.match.ViewFullScoreCardFrag;

class LeagueFixturesItemListener implements MatchFixturesAdapter.FixtureClickListener {
    final LeagueFixturesFragment leagueFixturesFragment;

    LeagueFixturesItemListener(LeagueFixturesFragment leagueFixturesFragment) {
        this.leagueFixturesFragment = leagueFixturesFragment;
    }

    @Override
    public void onFixtureClick(int position) {
        // position indexes knockoutMatches, knockoutLevels and accessFlags alike.
        MatchItem selectedFixture = leagueFixturesFragment.knockoutMatches.get(position);
        int matchId = selectedFixture.getMatchId();
        int teamAId = selectedFixture.getTeamATournamentId();
        int teamBId = selectedFixture.getTeamBTournamentId();
        String level = selectedFixture.getLevel();
        String status = selectedFixture.getStatus();
        String scheduled = selectedFixture.getScheduled();
        int levelNumber = leagueFixturesFragment.knockoutLevels.get(position);
        String accessFlag = leagueFixturesFragment.accessFlags.get(position);
        int teamAId1 = 0;
        int teamBId1 = 0;
        // This loop maps the knockout row's tournament team ids to the team ids used in the group
        // fixtures. Whenever a fixture has teamAId on either side, teamAId1 takes that side's team
        // id, and teamBId is handled the same way. The last matching fixture wins, and an id with
        // no match stays 0. Example: a fixture with team A tournament id 12 and team A id 7 gives
        // teamAId1 = 7 when teamAId is 12.
        for(int i = 0; i < leagueFixturesFragment.fixtures.size(); i++){
            if(leagueFixturesFragment.fixtures.get(i).getTeamATournamentId() == teamAId || leagueFixturesFragment.fixtures.get(i).getTeamBTournamentId() == teamAId){
                teamAId1 = (leagueFixturesFragment.fixtures.get(i).getTeamATournamentId() == teamAId) ? leagueFixturesFragment.fixtures.get(i).getTeamAId() : leagueFixturesFragment.fixtures.get(i).getTeamBId();
            }
            if(leagueFixturesFragment.fixtures.get(i).getTeamBTournamentId() == teamBId || leagueFixturesFragment.fixtures.get(i).getTeamATournamentId() == teamBId){
                teamBId1 = (leagueFixturesFragment.fixtures.get(i).getTeamATournamentId() == teamBId) ? leagueFixturesFragment.fixtures.get(i).getTeamAId() : leagueFixturesFragment.fixtures.get(i).getTeamBId();
            }
        }
        // Non-admins, and admins of a cancelled tournament, can only open the scorecard of a
        // completed match. Any other tap does nothing for them.
        if (leagueFixturesFragment.isAdmin && !leagueFixturesFragment.cancelled) {
            // A zero tournament id means that side of the match is not yet filled, so scheduling
            // stops with a toast.
            if (teamAId == 0 || teamBId == 0) {
                Toast.makeText(leagueFixturesFragment.getActivity(), "Previous Level is Incomplete", Toast.LENGTH_SHORT).show();
                return;
            } else if (status.equals("LIVE")) {
                Toast.makeText(leagueFixturesFragment.getActivity(), "Match Is Going Live", Toast.LENGTH_SHORT).show();
            } else if (!status.equals("COMPLETED")) {
                // A drawn match opens the non-cancelable draw dialog, and the fragment is
                // registered to receive its result.
                if (status.equalsIgnoreCase("DRAW")) {
                    MatchDrawDialogFragment matchDrawDialogFragment = MatchDrawDialogFragment.newInstance(matchId, leagueFixturesFragment.tournamentId);
                    matchDrawDialogFragment.show(leagueFixturesFragment.getFragmentManager(), "Match Draw");
                    matchDrawDialogFragment.setCancelable(false);
                    matchDrawDialogFragment.setListener(leagueFixturesFragment);
                }
                else if (accessFlag.equalsIgnoreCase("true")) {
                    TournamentScheduleFragment tournamentScheduleFragment = TournamentScheduleFragment.newLeagueInstance(leagueFixturesFragment.tournamentId, level, matchId, teamAId, teamBId,teamAId1, teamBId1, levelNumber, 0);
                    tournamentScheduleFragment.show(leagueFixturesFragment.getFragmentManager(), "Match Schedule");
                    tournamentScheduleFragment.setCancelable(false);
                    tournamentScheduleFragment.setScheduleListener(leagueFixturesFragment);
                } else {
                    Toast.makeText(leagueFixturesFragment.getActivity(), "Previous Level is Incomplete", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                // A completed match opens its full scorecard in a dialog that cannot be cancelled.
                DialogFragment viewFullScoreCardFrag = ViewFullScoreCardFrag.newInstance(matchId);
                viewFullScoreCardFrag.show(leagueFixturesFragment.getFragmentManager(), "Full Scorecard");
                viewFullScoreCardFrag.setCancelable(false);
            }
        } else if (status.equals("COMPLETED"))  {
            DialogFragment viewFullScoreCardFrag = ViewFullScoreCardFrag.newInstance(matchId);
            viewFullScoreCardFrag.show(leagueFixturesFragment.getFragmentManager(), "Full Scorecard");
            viewFullScoreCardFrag.setCancelable(false);
        }
    }

    @Override
    public void onTeamBDetailsClick(int position) {
        MatchItem match = leagueFixturesFragment.knockoutMatches.get(position);
        String accessFlag = leagueFixturesFragment.accessFlags.get(position);
        if (leagueFixturesFragment.isAdmin) {
            if (!match.getScheduled().equalsIgnoreCase("true")) {
                if (accessFlag.equalsIgnoreCase("true")) {
                    int teamBId = match.getTeamBTournamentId();
                    int levelNumber = leagueFixturesFragment.knockoutLevels.get(position);
                    if (teamBId != 0 && levelNumber != 0) {
                        ChooseTeamDialogFragment chooseTeamDialog = ChooseTeamDialogFragment.newLeagueInstance(0, teamBId, leagueFixturesFragment.tournamentId, levelNumber, 0);
                        chooseTeamDialog.setTeamCallback(new TeamChooseRefreshListenerTwo(this));
                        chooseTeamDialog.show(leagueFixturesFragment.getFragmentManager(), "Transfer To");
                        chooseTeamDialog.setCancelable(false);
                    }
                }
            }
        }
    }

    @Override
    public void onTeamADetailsClick(int position) {
        MatchItem match = leagueFixturesFragment.knockoutMatches.get(position);
        String accessFlag = leagueFixturesFragment.accessFlags.get(position);
        if (leagueFixturesFragment.isAdmin) {
            if (!match.getScheduled().equalsIgnoreCase("true")) {
                if (accessFlag.equalsIgnoreCase("true")) {
                    int teamAId = match.getTeamATournamentId();
                    int levelNumber = leagueFixturesFragment.knockoutLevels.get(position);
                    if (teamAId != 0 && levelNumber != 0) {
                        ChooseTeamDialogFragment chooseTeamDialog = ChooseTeamDialogFragment.newLeagueInstance(teamAId, 0, leagueFixturesFragment.tournamentId, levelNumber, 0);
                        chooseTeamDialog.setTeamCallback(new TeamChooseRefreshListener(this));
                        chooseTeamDialog.show(leagueFixturesFragment.getFragmentManager(), "Transfer To");
                        chooseTeamDialog.setCancelable(false);
                    }
                }
            }
        }
    }

    @Override
    public void onDeleteLevelClick(int position) {
        if (leagueFixturesFragment.isAdmin && !leagueFixturesFragment.matchScheduled) {
            String levelName = leagueFixturesFragment.knockoutMatches.get(position).getRoundName();
            // The loop walks backwards, so each removal leaves the indexes still to be visited
            // unchanged. Every row whose round name matches, ignoring case, is removed.
            for (int i = leagueFixturesFragment.knockoutMatches.size()-1; i >= 0; i--) {
                String level = leagueFixturesFragment.knockoutMatches.get(i).getRoundName();
                if (level.equalsIgnoreCase(levelName)) {
                    leagueFixturesFragment.knockoutMatches.remove(i);
                }
            }
            // Deleting the semi-finals also removes the quarter-final and pre-quarter-final rows
            // whose add buttons are hidden. matchLevel then becomes 1, while quarter-final
            // deletion sets 2 and pre-quarter-final deletion sets 4. The level is set before
            // moveTeamsToNextLevel and updateKnockoutButtons run.
            if (levelName.equalsIgnoreCase("Semi-Final")) {
                if (leagueFixturesFragment.addQuarterFinal.getVisibility() == View.GONE) {
                    for (int j = leagueFixturesFragment.knockoutMatches.size()-1; j >= 0; j--) {
                        String level = leagueFixturesFragment.knockoutMatches.get(j).getRoundName();
                        if (level.equalsIgnoreCase("Quarter Final")) {
                            leagueFixturesFragment.knockoutMatches.remove(j);
                        }
                    }
                }
                if (leagueFixturesFragment.addPreQuarterFinal.getVisibility() == View.GONE) {
                    for (int k = leagueFixturesFragment.knockoutMatches.size()-1; k >= 0; k--) {
                        String level = leagueFixturesFragment.knockoutMatches.get(k).getRoundName();
                        if (level.equalsIgnoreCase("Pre-Quarter Final")) {
                            leagueFixturesFragment.knockoutMatches.remove(k);
                        }
                    }
                }
                leagueFixturesFragment.matchLevel = 1;
                leagueFixturesFragment.moveTeamsToNextLevel();
                leagueFixturesFragment.updateKnockoutButtons();
            } else if (levelName.equalsIgnoreCase("Quarter Final")) {
                if (leagueFixturesFragment.addPreQuarterFinal.getVisibility() == View.GONE) {
                    for (int l = leagueFixturesFragment.knockoutMatches.size()-1; l >= 0; l--) {
                        String level = leagueFixturesFragment.knockoutMatches.get(l).getRoundName();
                        if (level.equalsIgnoreCase("Pre-Quarter Final")) {
                            leagueFixturesFragment.knockoutMatches.remove(l);
                        }
                    }
                }
                leagueFixturesFragment.matchLevel = 2;
                leagueFixturesFragment.moveTeamsToNextLevel();
                leagueFixturesFragment.updateKnockoutButtons();
            } else if (levelName.equalsIgnoreCase("Pre-Quarter Final")) {
                leagueFixturesFragment.matchLevel = 4;
                leagueFixturesFragment.moveTeamsToNextLevel();
                leagueFixturesFragment.updateKnockoutButtons();
            }
            // A round name other than the three handled above only has its rows removed, and the
            // level is not recomputed. The adapter is notified once for all removals.
            leagueFixturesFragment.knockoutAdapter.notifyDataSetChanged();
        }
    }
}
