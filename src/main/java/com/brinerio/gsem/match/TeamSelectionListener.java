/*
 * When a team is tapped in the team list, it records the team's name, picture URL and id in the
 * fragment and removes the team from the list. It then shows the team in the team field with its
 * image and fades the list out if it is open.
 */
package com.brinerio.gsem.match;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.scoring.ScorePlayer;

class TeamSelectionListener implements IconSpinnerAdapter.ItemSelectListener {
    final TournamentAddTeamFrag fragment;

    TeamSelectionListener(TournamentAddTeamFrag frag) {
        fragment = frag;
    }

    @Override
    public void onItemClick(int position) {
        // Teams are held as ScorePlayer objects: getName gives the team name, getPicUrl its image
        // and getPlayerId its id, which goes into both selectedTeamId and addTeamId.
        ScorePlayer selectedTeam = fragment.teamBList.get(position);
        fragment.groundName = selectedTeam.getName();
        fragment.matchDateLabel = selectedTeam.getPicUrl();
        fragment.selectedTeamId = selectedTeam.getPlayerId();
        fragment.addTeamId = selectedTeam.getPlayerId();
        fragment.teamLabel = selectedTeam.getName();
        fragment.teamBList.remove(position);
        fragment.teamListAdapter.notifyDataSetChanged();
        if (fragment.teamBList.size() == 0) {
            fragment.noTeamFound.setVisibility(View.VISIBLE);
            fragment.teamBListRecycler.setVisibility(View.GONE);
        } else {
            fragment.noTeamFound.setVisibility(View.GONE);
            fragment.teamBListRecycler.setVisibility(View.VISIBLE);
        }
        fragment.teamBAuto.setText(fragment.groundName);
        AppHelper.loadImageWithPlaceholder(fragment.getContext(), fragment.teamIcon, fragment.matchDateLabel, R.drawable.no_team_image_icon_blue);
        // Clearing teamListVisible lets the next touch on the team field open the list again.
        if (fragment.teamListVisible) {
            fragment.teamListVisible = false;
            Animation fadeOut = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.fade_out);
            fragment.teamListLayout.startAnimation(fadeOut);
            fragment.teamListLayout.setVisibility(View.GONE);
        }
    }
}
