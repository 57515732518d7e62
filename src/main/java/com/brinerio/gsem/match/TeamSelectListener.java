/*
 * Handles a tap on a team in the QuickMatchFrag team dropdown. It copies the tapped team's name,
 * id and picture URL into the fragment's chosen-team fields and its team fields. It then puts the
 * name into the team text field, shows the team's picture and closes the dropdown.
 */
package com.brinerio.gsem.match;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.scoring.ScorePlayer;

class TeamSelectListener implements IconSpinnerAdapter.ItemSelectListener {
    private final QuickMatchFrag frag;

    TeamSelectListener(QuickMatchFrag quickMatchFrag) {
        this.frag = quickMatchFrag;
    }

    @Override
    public void onItemClick(int position) {
        // Team entries hold their id in getPlayerId and their picture in getPicUrl.
        ScorePlayer scorePlayer = frag.teamResults.get(position);
        frag.chosenTeamName = scorePlayer.getName();
        frag.teamName = scorePlayer.getName();

        frag.chosenTeamId = scorePlayer.getPlayerId();
        frag.teamId = scorePlayer.getPlayerId();
        frag.chosenTeamImageUrl = scorePlayer.getPicUrl();
        frag.teamImageUrl = scorePlayer.getPicUrl();

        frag.teamAdapter.notifyDataSetChanged();

        if (frag.teamResults.size() == 0) {

            frag.noTeamFound.setVisibility(View.VISIBLE);
            frag.teamBListRecycler.setVisibility(View.GONE);
        } else {
            frag.noTeamFound.setVisibility(View.GONE);

            frag.teamBListRecycler.setVisibility(View.VISIBLE);

        }

        frag.teamBAuto.setText(frag.chosenTeamName);
        // The blue no-team drawable serves as the placeholder while the picture loads or when it
        // is missing.
        AppHelper.loadImageWithPlaceholder(frag.getContext(), frag.teamIcon, frag.chosenTeamImageUrl, R.drawable.no_team_image_icon_blue);
        // Closing only when teamListVisible is set keeps the flag and the layout's visibility in
        // step.
        if (frag.teamListVisible) {
            frag.teamListVisible = false;
            Animation exitAnimation = AnimationUtils.loadAnimation(frag.getContext(), R.anim.fade_out);
            frag.teamListLayout.startAnimation(exitAnimation);
            frag.teamListLayout.setVisibility(View.GONE);
        }
    }
}
