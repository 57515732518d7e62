/*
 * Moves a tapped selected player back to the front of a QuickMatchFrag's searchResults, then
 * updates the added-count label, the visibility of the selected list and both adapters.
 */
package com.brinerio.gsem.match;

import android.view.View;

import com.brinerio.gsem.scoring.ScorePlayer;

class QuickMatchRemovePlayerListener implements RemovablePlayersAdapter.ItemClickListener {

  final QuickMatchFrag quickMatchFrag;

  QuickMatchRemovePlayerListener(QuickMatchFrag quickMatchFrag) {
    this.quickMatchFrag = quickMatchFrag;
  }

  @Override public void onItemClick(int position) {

    ScorePlayer player = quickMatchFrag.selectedPlayers.get(position);

    quickMatchFrag.selectedPlayers.remove(position);
    if (quickMatchFrag.selectedPlayers.size() == 0) {
      quickMatchFrag. playerAddedLayout.setVisibility(View.GONE);
    } else {
      quickMatchFrag. playerAddedLayout.setVisibility(View.VISIBLE);
    }
    quickMatchFrag.selectedAdapter.notifyDataSetChanged();

    quickMatchFrag.noOfPlayersAdded.setText(quickMatchFrag.
        selectedPlayers.size()+" Player Added");

    // A new ScorePlayer with the same id, name and picture URL goes in at index 0, so the returned
    // player appears first; searchResults is then non-empty, so the no-players view is hidden.
    quickMatchFrag.searchResults.add(0,new ScorePlayer(player.getPlayerId(),
        player.getName(),
        player.getPicUrl()));

    if (quickMatchFrag.searchResults.size() != 0) {
      quickMatchFrag. noPlayersFound.setVisibility(View.GONE);
      quickMatchFrag. playerListRecycler.setVisibility(View.VISIBLE);
    }

    quickMatchFrag. playerAdapter.notifyDataSetChanged();
  }
}
