/*
 * Any click on the bound view just calls hideLists on the FragmentQuickMatchSelectTeam.
 */
package com.brinerio.gsem.match;

import android.view.View;

class TeamSelectClickListener implements View.OnClickListener {

  final FragmentQuickMatchSelectTeam team;

  TeamSelectClickListener(FragmentQuickMatchSelectTeam team) {
    this.team = team;
  }

  @Override public void onClick(View v) {
    team. hideLists();
  }
}
