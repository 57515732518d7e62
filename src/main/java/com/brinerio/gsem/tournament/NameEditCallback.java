/*
 * After a tournament name edit, reloads the details of the manage host's fragment by tournament
 * id, skipping the reload when that id is null.
 */
package com.brinerio.gsem.tournament;

/** Callback to reload tournament details after name edit */
class NameEditCallback implements TournamentNameEditFragment.OnNameEditListener {
  final ManageMenuListener manageHost;

  NameEditCallback(ManageMenuListener manageHost) {
    this.manageHost = manageHost;
  }

  @Override
  public void onNameEdited() {
    if (manageHost.fragment.details.getTournamentId() != null) {
      manageHost.fragment.fetchTournamentDetails(manageHost.fragment.details.getTournamentId());
    }
  }
}
