/*
 * Handles the overflow menu of the tournament manage screen and sends each item to its own flow.
 * Cancelling asks yes or no first. Awards starts the award screen with the tournament id and a
 * TournamentAward flag. Edit and reschedule run the fragment's own checks. Name editing opens a
 * dialog filled in from the loaded details. Points goes through the fragment's listener.
 */
package com.brinerio.gsem.tournament;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.brinerio.dya.R;
import com.brinerio.gsem.tournamentMatch.ActivityTournMatchFlow;

class ManageMenuListener implements PopupMenu.OnMenuItemClickListener {
    final TournamentManageFrag fragment;

    ManageMenuListener(TournamentManageFrag frag) {
        this.fragment = frag;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent intent;
        switch(item.getItemId()) {
            // YES goes to DialogCancelClickListener and NO only dismisses, so nothing is cancelled
            // without confirmation.
            case R.id.cancel_tournament:
                AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getActivity());
                builder.create();
                builder.setMessage("Are you sure to cancel this tournament?");
                builder.setPositiveButton("YES", new DialogCancelClickListener(this));
                builder.setNegativeButton("NO", new CancelDialogListener(this));
                builder.show();
                break;

            case R.id.choose_awards:
                intent = new Intent(this.fragment.getContext(), ActivityTournMatchFlow.class);
                intent.putExtra("tournId", this.fragment.tournamentId);
                intent.putExtra("flag", "TournamentAward");
                this.fragment.startActivity(intent);
                break;

            case R.id.edit_fixture_account:
                this.fragment.checkTournamentEditable();
                break;

            case R.id.edit_tournament_name:
                // This item returns true, marking the click as handled; every other item falls
                // through to return false.
                TournamentNameEditFragment frag = TournamentNameEditFragment.newInstance("", this.fragment.tournamentId, this.fragment.details.getName(), this.fragment.details.getPlayersPerTeam(), new NameEditCallback(this));
                // The fragment's context is cast to AppCompatActivity to reach its support
                // fragment manager.
                frag.show(((AppCompatActivity)this.fragment.getContext()).getSupportFragmentManager(), "Edit Tournament Name");
                return true;

            case R.id.re_schedule:
                this.fragment.checkRescheduleEligibility();
                break;

            case R.id.tournament_point:
                this.fragment.listener.onTournamentIdChanged(this.fragment.tournamentId);
                break;
        }

        return false;
    }
}
