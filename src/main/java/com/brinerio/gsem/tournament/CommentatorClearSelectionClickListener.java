/*
 * Clears every commentator choice when tapped. It unmarks each entry in initialPlayers and each
 * selected entry in players, sets remainingCount to zero, rewrites the "0 Selected" label and
 * redraws playerAdapter.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

class CommentatorClearSelectionClickListener implements View.OnClickListener {
  final TournamentChooseCommentatoresFragment fragment;

  CommentatorClearSelectionClickListener(TournamentChooseCommentatoresFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
      for (int i = 0; i < fragment.initialPlayers.size(); i++) {
          fragment.initialPlayers.get(i).setSelected(false);
      }
      for (int i = 0; i < fragment.players.size(); i++) {
          if (fragment.players.get(i).isSelected()) {
              fragment.players.get(i).setSelected(false);
          }
      }
      // The count is set to zero rather than decremented, because both lists were just fully
      // cleared.
      fragment.remainingCount = 0;
      fragment.txt_selected.setText(fragment.remainingCount + " Selected");
      fragment.playerAdapter.notifyDataSetChanged();
  }
}
