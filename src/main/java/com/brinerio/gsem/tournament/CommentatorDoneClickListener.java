/*
 * Closes the commentator picker when its done button is tapped, using the fragment that was fixed
 * at construction.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

/**
 * Passes the done tap to the fragment's dismiss().
 */
class CommentatorDoneClickListener implements View.OnClickListener {
  final TournamentChooseCommentatoresFragment fragment;

  CommentatorDoneClickListener(TournamentChooseCommentatoresFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.dismiss();
  }
}
