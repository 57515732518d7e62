/*
 * Reloads the league fixtures of the outer listener's fragment when a team choice is reported with
 * a group; the plain onTeamChosen does nothing. Parameter names differ from the interface, but
 * positions match.
 */
package com.brinerio.gsem.tournamentMatch;

class TeamChooseRefreshListenerTwo implements ChooseTeamDialogFragment.TeamChooseCallback {
    final LeagueFixturesItemListener outer;

    TeamChooseRefreshListenerTwo(LeagueFixturesItemListener leagueFixturesItemListener) {
        this.outer = leagueFixturesItemListener;
    }

    @Override
    public void onTeamChosen(int position, String teamOne, String teamTwo) {}

    @Override
    public void onTeamChosenWithGroup(int position, String matchLevel, String dialogTitle, int groupId) {
        outer.leagueFixturesFragment.loadFixtures();
    }
}
