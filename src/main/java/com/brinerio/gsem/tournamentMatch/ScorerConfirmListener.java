/*
 * Confirms the scorer choice in AssignScorerDialog. With no dialog listener set it does nothing.
 * If selectedTeamId is still 0 it shows a toast asking the user to choose. Otherwise it reports
 * the stored id, name and image to the listener and closes the dialog.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;
import android.widget.Toast;

class ScorerConfirmListener implements View.OnClickListener {
  final AssignScorerDialog fragment;

  ScorerConfirmListener(AssignScorerDialog fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(final View view) {
    if (this.fragment.scorerListener != null) {
      if (this.fragment.selectedTeamId == 0) {
        Toast.makeText(this.fragment.getActivity(), "Choose Any Scorer", Toast.LENGTH_SHORT).show();
      } else {
        this.fragment.scorerListener.onScorerAssigned(this.fragment.selectedTeamId, this.fragment.selectedTeamName, this.fragment.selectedTeamImage);
        this.fragment.dismiss();
      }
    }
  }
}
