/*
 * Applies a team picked with a group to team B's slot on the picker's fragment. pos becomes
 * tournamentTeamBId, groupId becomes selectedTeamB, and the name and logo views are updated. The
 * plain onTeamChosen path does nothing.
 */
package com.brinerio.gsem.tournamentMatch;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

class TeamBChosenCallback implements ChooseTeamDialogFragment.TeamChooseCallback {
    final TeamBPickerClickListener parent;

    TeamBChosenCallback(TeamBPickerClickListener teamBPickerClickListener) {
        parent = teamBPickerClickListener;
    }

    @Override
    public void onTeamChosen(int pos, String imagePath, String teamName) {

    }

    @Override
    public void onTeamChosenWithGroup(int pos, String imagePath, String teamName, int groupId) {
        // Any level other than Knockout, compared ignoring case, turns transfer on. Nothing here
        // ever turns it back off.
        if (!parent.fragment.tournamentLevel.equalsIgnoreCase("Knockout"))
            parent.fragment.transferEnabled = true;
        parent.fragment.tournamentTeamBId = pos;
        // Here selectedTeamB receives the groupId argument, whereas TeamBSelectedCallback stores
        // pos in it.
        parent.fragment.selectedTeamB = groupId;
        parent.fragment.teamBName.setText(teamName);
        AppHelper.loadImageWithPlaceholder(parent.fragment.getContext(), parent.fragment.teamBImage, imagePath, R.drawable.no_team_image_icon_blue);
    }
}
