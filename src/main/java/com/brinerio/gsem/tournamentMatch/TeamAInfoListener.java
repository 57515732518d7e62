/*
 * Team-choice callback that, on a plain choice, stores the team id as selectedTeamA on the
 * parent's fragment and shows the team's name and image, using the blue no-team placeholder while
 * loading or on failure. Choices made with a group are ignored.
 */
package com.brinerio.gsem.tournamentMatch;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

class TeamAInfoListener implements ChooseTeamDialogFragment.TeamChooseCallback {
    final TransferClickListener parent;

    TeamAInfoListener(TransferClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onTeamChosen(final int teamId, final String teamImage, final String teamName) {
        parent.fragment.selectedTeamA = teamId;
        parent.fragment.teamAName.setText(teamName);

        AppHelper.loadImageWithPlaceholder(parent.fragment.getContext(), parent.fragment.teamAImage, teamImage, R.drawable.no_team_image_icon_blue);
    }

    @Override
    public void onTeamChosenWithGroup(int teamId, String teamImage, String teamName, final int groupId) {

    }
}
