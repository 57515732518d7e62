package com.brinerio.gsem.tournamentMatch;

import android.view.View;

/**
 * Calls dismiss on the match-draw fragment for every tap on the close view.
 */
class DialogCloseClick implements View.OnClickListener {
  final MatchDrawDialogFragment fragment;

  DialogCloseClick(MatchDrawDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.dismiss();
  }
}
