package com.brinerio.gsem.tournamentMatch;

import android.view.View;

/**
 * Click handler that calls dismiss() on the dialog without checking any selection.
 */
class ConfirmClickListener implements View.OnClickListener {
  final AssignScorerDialog fragment;

  ConfirmClickListener(AssignScorerDialog fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(final View view) {
    this.fragment.dismiss();
  }
}
