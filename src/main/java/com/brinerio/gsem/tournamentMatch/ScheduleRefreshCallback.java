/*
 * Team-choice callback for CustomFixturesListener: only the group-aware onTeamChosenWithGroup does
 * anything, and it ignores its arguments and refetches fixtures on the listener's fragment.
 */
package com.brinerio.gsem.tournamentMatch;

class ScheduleRefreshCallback implements ChooseTeamDialogFragment.TeamChooseCallback {
    final CustomFixturesListener parent;

    ScheduleRefreshCallback(CustomFixturesListener customFixturesListener) {
        parent = customFixturesListener;
    }

    @Override
    public void onTeamChosen(int pos, String imagePath, String teamName) {

    }

    @Override
    public void onTeamChosenWithGroup(int pos, String imagePath, String teamName, int groupId) {
        // Fetch matches in callback
        parent.fragment.fetchFixtures();
    }
}
