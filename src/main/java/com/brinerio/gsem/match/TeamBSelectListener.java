/*
 * When a team row is tapped, copies that team's name, picture URL and id into the fragment's
 * fields and removes it from the team list. It then refreshes the list or the no-team message,
 * fills the team-B text box and icon, and fades out the list if it was open.
 */
package com.brinerio.gsem.match;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.scoring.ScorePlayer;

class TeamBSelectListener implements IconSpinnerAdapter.ItemSelectListener {
  final FragmentQuickMatchSelectTeam team;

  TeamBSelectListener(FragmentQuickMatchSelectTeam team) {
    this.team = team;
  }

  @Override
  public void onItemClick(int position) {
    // The local team is the tapped entry and hides the field, so this.team means the fragment.
    ScorePlayer team = this.team.teamList.get(position);
    this.team.teamNameHint = team.getName();
    // teamIdHint receives the picture URL, which is loaded into teamIcon below.
    this.team.teamIdHint = team.getPicUrl();
    this.team.matchedTeamId = team.getPlayerId();
    this.team.selectedTeamId = team.getPlayerId();
    this.team.previousTeamQuery = team.getName();
    // Removed only after its values are copied out; the adapter is then notified so remaining
    // positions line up.
    this.team.teamList.remove(position);
    this.team.teamAdapter.notifyDataSetChanged();
    if (this.team.teamList.size() == 0) {
      this.team.noTeamFound.setVisibility(View.VISIBLE);
      this.team.teamBListRecycler.setVisibility(View.GONE);
    } else {
      this.team.noTeamFound.setVisibility(View.GONE);
      this.team.teamBListRecycler.setVisibility(View.VISIBLE);
    }
    this.team.teamBAuto.setText(this.team.teamNameHint);
    AppHelper.loadImageWithPlaceholder(this.team.getContext(), this.team.teamIcon, this.team.teamIdHint, R.drawable.no_team_image_icon_blue);

    // teamListShown is cleared here, so the fade runs only when the list was open.
    if(this.team.teamListShown) {
      this.team.teamListShown = false;
      Animation fadeOut = AnimationUtils.loadAnimation(this.team.getContext(), R.anim.fade_out);
      this.team.teamListLayout.startAnimation(fadeOut);
      this.team.teamListLayout.setVisibility(View.GONE);
    }
  }
}
