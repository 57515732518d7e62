/*
 * Bridges NearMatchesAdapter row events to the NearMatchesFragment listener. A join tap becomes a
 * match id string, and challenge moves pass through unchanged.
 */
package com.brinerio.gsem.onboarding;

import com.brinerio.gsem.adapters.NearMatchesAdapter;
import com.brinerio.gsem.model.MatchDetails;

import java.util.ArrayList;

class NearMatchesAdapterListenerImpl implements NearMatchesAdapter.NearMatchListener {
  private final NearMatchesFragment target;

  private final ArrayList items;

  NearMatchesAdapterListenerImpl(NearMatchesFragment target, ArrayList items) {
    this.target = target;

    this.items = items;
  }

  @Override
  public void onJoinMatch(int pos) {
    // pos indexes the same list that showNearMatches gave the adapter. String concatenation turns
    // the int id into text, so 42 becomes "42".
    target.listener.onMatchSelected("" + ((MatchDetails) items.get(pos)).getMatchId());
  }

  @Override
  public void onChallenge(int fromPos, int toPos) {
    target.listener.onItemMoved(fromPos,toPos);
  }
}
