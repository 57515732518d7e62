/*
 * Once team B's player chooser reports its selection done, calls checkSubstitutePlayer on the
 * score activity, reached through MatchInfoLoadListener.
 */
package com.brinerio.gsem.scoring;

import com.brinerio.gsem.tournamentToss.ChooseMatchPlayersFragment;

class TeamBPlayersDismissListener implements ChooseMatchPlayersFragment.SelectionListener {
  final MatchInfoLoadListener outer;

  TeamBPlayersDismissListener(MatchInfoLoadListener outer) {
    this.outer = outer;
  }

  public void onSelectionDone() {
    this.outer.activity.checkSubstitutePlayer();
  }
}
