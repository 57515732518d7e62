/*
 * Handles a dialog button press by asking the player menu presenter to remove the team player,
 * whichever button index it is attached to.
 */
package com.brinerio.gsem.team;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {
  final PlayerMenuListener presenter;

  DialogClickListener(PlayerMenuListener presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    presenter.removeTeamPlayer();
  }
}
