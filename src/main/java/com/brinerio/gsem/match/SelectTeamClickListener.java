/*
 * Hides the fragment's lists through hideLists on each tap of the attached view.
 */
package com.brinerio.gsem.match;

import android.view.View;

class SelectTeamClickListener implements View.OnClickListener {
  final FragmentQuickMatchSelectTeam team;

  SelectTeamClickListener(FragmentQuickMatchSelectTeam team) {
    this.team = team;
  }

  @Override
  public void onClick(View v) {
    team.hideLists();
  }
}
