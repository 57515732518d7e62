/*
 * Handles ScoreActivity's match info response: it stores the total player count and each team's
 * substitute flag. If a team has no substitutes set yet, it opens the player chooser bottom sheet
 * for the first such team, team A before team B. When that sheet reports its selection done, the
 * attached listener calls checkSubstitutePlayer on the activity. loadMatchInfo is then called
 * whether or not a sheet was shown.
 */
package com.brinerio.gsem.scoring;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.tournamentToss.ChooseMatchPlayersFragment;

import org.json.JSONObject;

class MatchInfoLoadListener implements ResponseListener {
  final ScoreActivity activity;

  MatchInfoLoadListener(ScoreActivity activity) {
    this.activity = activity;
  }

  public void onError(String error) {
  }

  public void onMessage(String message) {
  }

  public void onSuccess(JSONObject response) {
    try {
      int matchTeamId;
      JSONObject xscData = response.getJSONObject("XSCData");
      this.activity.totalPlayersCount = xscData.getInt("TOTAL_PLAYERS");
      JSONObject teamInfo1 = xscData.getJSONObject("TEAM_A");
      JSONObject teamInfo2 = xscData.getJSONObject("TEAM_B");
      // teamASubstitutesSet holds team A's IS_SUBSTITUTE_SET flag and teamBSubstitutesSet holds team B's.
      this.activity.teamASubstitutesSet = teamInfo1.getBoolean("IS_SUBSTITUTE_SET");
      this.activity.teamBSubstitutesSet = teamInfo2.getBoolean("IS_SUBSTITUTE_SET");
      // At most one sheet opens per response; team B is checked only when team A is already set.
      if (!teamInfo1.getBoolean("IS_SUBSTITUTE_SET")) {
        matchTeamId = teamInfo1.getInt("MATCH_TEAM_ID");
        // The match team id is passed as text, e.g. 17 becomes "17".
        ChooseMatchPlayersFragment chooseMatchPlayersFragment = ChooseMatchPlayersFragment.newInstance(this.activity.matchId, String.valueOf(matchTeamId), this.activity.totalPlayersCount);
        chooseMatchPlayersFragment.show(this.activity.getSupportFragmentManager(), "BOTTOM_SHEET_TOSS");
        TeamAPlayersDismissListener teamAPlayersDismissListener = new TeamAPlayersDismissListener(this);
        chooseMatchPlayersFragment.setListener(teamAPlayersDismissListener);
      } else if (!teamInfo2.getBoolean("IS_SUBSTITUTE_SET")) {
        matchTeamId = teamInfo2.getInt("MATCH_TEAM_ID");
        ChooseMatchPlayersFragment chooseMatchPlayersFragment = ChooseMatchPlayersFragment.newInstance(this.activity.matchId, String.valueOf(matchTeamId), this.activity.totalPlayersCount);
        chooseMatchPlayersFragment.show(this.activity.getSupportFragmentManager(), "BOTTOM_SHEET_TOSS");
        TeamBPlayersDismissListener teamBPlayersDismissListener = new TeamBPlayersDismissListener(this);
        chooseMatchPlayersFragment.setListener(teamBPlayersDismissListener);
      }
      // This runs right after show() and does not wait for the selection.
      this.activity.loadMatchInfo();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
}
