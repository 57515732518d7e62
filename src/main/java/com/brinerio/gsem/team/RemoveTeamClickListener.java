/*
 * Asks the user to confirm in a yes/no alert dialog before removing the team through
 * TeamDetailFrag.removeTournamentTeam.
 */
package com.brinerio.gsem.team;

import android.app.AlertDialog;
import android.view.View;

class RemoveTeamClickListener implements View.OnClickListener {
    final TeamDetailFrag fragment;

    RemoveTeamClickListener(TeamDetailFrag target) {
        fragment = target;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(fragment.getContext())
                .setTitle("Exit?")
                .setMessage("Are you sure want to Remove team?")
                .setPositiveButton("yes", (dialog, which) -> {
                    // Runs only on "yes"; the "no" button has a null listener, so it just closes
                    // the dialog.
                    fragment.removeTournamentTeam();
                }).setNegativeButton("no", null).show();
    }
}
