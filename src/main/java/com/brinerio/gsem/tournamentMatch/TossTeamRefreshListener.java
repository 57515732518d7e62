/*
 * Team-choice callback that ignores plain choices and, for a choice made with a group, reloads
 * fixtures through the parent listener's fragment; the chosen team values are not used.
 */
package com.brinerio.gsem.tournamentMatch;

class TossTeamRefreshListener implements ChooseTeamDialogFragment.TeamChooseCallback {
    final CustomFixturesActionListener parent;

    TossTeamRefreshListener(CustomFixturesActionListener parent) {
        this.parent = parent;
    }

    @Override
    public void onTeamChosen(int teamId, String teamImage, String teamName) {

    }

    @Override
    public void onTeamChosenWithGroup(int teamId, String teamImage, String teamName, final int groupId) {
        parent.fragment.fetchFixtures();
    }
}
