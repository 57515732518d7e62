package com.brinerio.gsem.match;

import android.view.View;

class TeamBackClickListener implements View.OnClickListener {

  final FragmentQuickMatchSelectTeam team;

  TeamBackClickListener(FragmentQuickMatchSelectTeam team) {
    this.team = team;
  }

  /**
   * Routes the click to onBackPressed on the object getActivity() returns.
   */
  @Override public void onClick(View v) {
    team.getActivity().onBackPressed();
  }
}
