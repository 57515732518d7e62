/*
 * Reloads the row owner's fixtures when a team is chosen with a group; the chosen values are
 * ignored, and the call without a group does nothing.
 */
package com.brinerio.gsem.tournamentMatch;

class ScoreTeamChosenListener implements ChooseTeamDialogFragment.TeamChooseCallback {
  final LeagueFixtureRowListener owner;

  ScoreTeamChosenListener(LeagueFixtureRowListener owner) {
    this.owner = owner;
  }

  @Override
  public void onTeamChosen(int teamId, String Id, String result) {

  }

  @Override
  public void onTeamChosenWithGroup(int teamId, String Id, String result, int groupId) {
    owner.fragment.loadFixtures();
  }
}
