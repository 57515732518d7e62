/*
 * Dialog whose back button moves backward through the join flow, based on which step fragment is
 * in the parent's container. The first two steps close the dialog and, unless dialogFlag is
 * TournamentDetails, reopen the tournament list sheet. The player and confirm steps go back one
 * step using the parent's result bundle, the payment step asks to confirm cancelling, and any
 * other step only closes the dialog.
 */
package com.brinerio.gsem.tournamentJoin;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.brinerio.dya.R;
import com.brinerio.gsem.tournament.TournamentParentFragment;

class TournamentJoinDialog extends Dialog {
    final TournamentJoinParentFragment fragment;

    TournamentJoinDialog(TournamentJoinParentFragment tournamentJoinParentFragment, Context context, int themeResId) {
        super(context, themeResId);
        this.fragment = tournamentJoinParentFragment;
    }

    @Override
    public void onBackPressed() {
        Fragment current = this.fragment.getChildFragmentManager().findFragmentById(R.id.container);
        if (current instanceof TournamentPasswordFragment) {
            super.onBackPressed();
            this.dismiss();

            // The empty branch covers a dialog opened from tournament details: it closes without
            // reopening the list.
            if(this.fragment.dialogFlag.equals("TournamentDetails")){}
            else{
                TournamentParentFragment.newInstance("list_of_tournament", "", null).show(this.fragment.getActivity().getSupportFragmentManager(), "bottomsheet dialog");
            }

        } else if (current instanceof TournamentSelectTeamFragment) {
            this.dismiss();

            if(this.fragment.dialogFlag.equals("TournamentDetails")){}
            else{
                TournamentParentFragment.newInstance("list_of_tournament", "", null).show(this.fragment.getActivity().getSupportFragmentManager(), "bottomsheet dialog");
            }

        } else if (current instanceof TournamentSelectPlayersFragment) {
            // The players step returns to team selection, and the confirm step below returns to
            // player selection, each rebuilt from buildResultBundle.
            this.fragment.showStep("select_team_join_tournament", this.fragment.buildResultBundle());
        } else if (current instanceof TournamentConfirmProceedFragment) {
            this.fragment.showStep("select_player_join_tournament", this.fragment.buildResultBundle());
        } else if (current instanceof TournamentPaymentFragment) {
            this.fragment.showCancelConfirmation();
        } else {
            this.dismiss();
        }
    }
}
