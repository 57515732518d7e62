/*
 * Once team A's player chooser reports its selection done, calls checkSubstitutePlayer on the
 * score activity, reached through MatchInfoLoadListener.
 */
package com.brinerio.gsem.scoring;

import com.brinerio.gsem.tournamentToss.ChooseMatchPlayersFragment;

class TeamAPlayersDismissListener implements ChooseMatchPlayersFragment.SelectionListener {
  final MatchInfoLoadListener outer;

  TeamAPlayersDismissListener(MatchInfoLoadListener outer) {
    this.outer = outer;
  }

  public void onSelectionDone() {
    this.outer.activity.checkSubstitutePlayer();
  }
}
