/*
 * Updates the team picture as the name is typed. After each change, the whole field text is
 * compared with every team name ignoring case. On a match, that team's image is loaded into
 * fragment.teamImage with the blue no-team icon as placeholder; with no match, the picture is left
 * as it was.
 */
package com.brinerio.gsem.tournamentJoin;

import android.text.Editable;
import android.text.TextWatcher;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.Team;

class TeamNameTextWatcher implements TextWatcher {
    final TournamentConfirmProceedFragment fragment;

    TeamNameTextWatcher(TournamentConfirmProceedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // There is no break, so a load is started for each team whose name matches.
        for (int i=0; i<fragment.teams.size(); i++) {
            Team team = fragment.teams.get(i);
            if (team.getTeamName().equalsIgnoreCase(fragment.teamAutoComplete.getText().toString())) {
                String imagePath = fragment.teams.get(i).getImageUrl();
                AppHelper.loadImageWithPlaceholder(fragment.getActivity(), fragment.teamImage, imagePath, R.drawable.no_team_image_icon_blue);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
