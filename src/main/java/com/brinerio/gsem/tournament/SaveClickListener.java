/*
 * Closes the awards dialog when clicked by dismissing it, without sending or storing anything.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
  final TournamentAwardsPrizesEditDialog dialog;

  SaveClickListener(TournamentAwardsPrizesEditDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
  }
}
