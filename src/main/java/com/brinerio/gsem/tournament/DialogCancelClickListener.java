/*
 * When a dialog button is pressed, asks the fragment held by the manage-menu host to cancel the
 * tournament, whichever button was pressed.
 */
package com.brinerio.gsem.tournament;

import android.content.DialogInterface;

class DialogCancelClickListener implements DialogInterface.OnClickListener {
  final ManageMenuListener manageHost;

  DialogCancelClickListener(ManageMenuListener manageHost) {
    this.manageHost = manageHost;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    manageHost.fragment.cancelTournament();
  }
}
