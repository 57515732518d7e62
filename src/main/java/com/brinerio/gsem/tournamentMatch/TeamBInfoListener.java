/*
 * Team-choice callback that acts only on choices made with a group: it writes the chosen team id,
 * group id, name and image into the parent's fragment and loads the image with the blue
 * placeholder.
 */
package com.brinerio.gsem.tournamentMatch;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

class TeamBInfoListener implements ChooseTeamDialogFragment.TeamChooseCallback {
    final TransferClickListener parent;

    TeamBInfoListener(TransferClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onTeamChosen(final int teamId, final String teamImage, final String teamName) {
    }

    @Override
    public void onTeamChosenWithGroup(int teamId, String teamImage, String teamName, final int groupId) {
        // When fixtureType is "Knockout", compared ignoring case, transferEnabled is left as it
        // was; any other type sets it to true.
        if (!parent.fragment.fixtureType.equalsIgnoreCase("Knockout")) {
            parent.fragment.transferEnabled = true;
        }

        parent.fragment.tournamentTeamAId = teamId;
        parent.fragment.selectedTeamA = groupId;

        parent.fragment.teamAName.setText(teamName);

        AppHelper.loadImageWithPlaceholder(parent.fragment.getContext(), parent.fragment.teamAImage, teamImage, R.drawable.no_team_image_icon_blue);
    }
}
