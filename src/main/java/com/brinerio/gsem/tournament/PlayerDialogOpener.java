/*
 * Opens the player list dialog when a team is selected. It passes the activity's tournament id and
 * the selected position, both as strings, and shows the dialog under the tag player dialog.
 */
package com.brinerio.gsem.tournament;

class PlayerDialogOpener implements TournamentTeamListAdapter.OnTeamClickListener {
    final TournamentDetailsViewActivity activity;

    PlayerDialogOpener(TournamentDetailsViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTeamSelected(int position) {
        PlayerListDialogFragment fragment = PlayerListDialogFragment.
                newInstance(String.valueOf(activity.tournamentId), String.valueOf(position));
        fragment.show(activity.getSupportFragmentManager(), "player dialog");
    }
}
