/*
 * Applies a team picked without a group to team B's slot. pos is stored as selectedTeamB and the
 * name and logo views are updated; the group-aware variant does nothing.
 */
package com.brinerio.gsem.tournamentMatch;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

class TeamBSelectedCallback implements ChooseTeamDialogFragment.TeamChooseCallback {
    final TeamBPickerClickListener parent;

    TeamBSelectedCallback(TeamBPickerClickListener teamBPickerClickListener) {
        parent = teamBPickerClickListener;
    }

    @Override
    public void onTeamChosen(int pos, String imagePath, String teamName) {
        // Unlike TeamBChosenCallback, this leaves tournamentTeamBId and transferEnabled unchanged.
        parent.fragment.selectedTeamB = pos;
        parent.fragment.teamBName.setText(teamName);
        AppHelper.loadImageWithPlaceholder(parent.fragment.getContext(), parent.fragment.teamBImage, imagePath, R.drawable.no_team_image_icon_blue);
    }

    @Override
    public void onTeamChosenWithGroup(int pos, String imagePath, String teamName, int groupId) {

    }
}
