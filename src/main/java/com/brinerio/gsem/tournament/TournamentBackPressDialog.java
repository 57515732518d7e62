/*
 * Hosts the tournament creation flow and turns the back key into a step back through it. On each
 * back press, it looks up the child fragment currently in the parent fragment's container. For
 * most steps, it then asks the parent to show the previous page, with a bundle rebuilt from the
 * tournament data the parent has collected. Some pages close the dialog instead, some ask for
 * confirmation, and a few ignore back entirely.
 */
package com.brinerio.gsem.tournament;

import android.support.v4.app.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.brinerio.dya.R;

class TournamentBackPressDialog extends Dialog {
    final TournamentParentFragment fragment;

    TournamentBackPressDialog(TournamentParentFragment tournamentParentFragment, Context context, int themeResId) {
        super(context, themeResId);
        this.fragment = tournamentParentFragment;
    }

    @Override
    public void onBackPressed() {

        // The fragment in the container decides where back goes; for example, on
        // TournamentWhereFragment, back shows "create_tournament_time".
        Fragment f = this.fragment.getChildFragmentManager().findFragmentById(R.id.container);
        if (f instanceof TournamentListFragment) {
            // On the list page, the dialog's default back handling runs before the explicit
            // dismiss.
            super.onBackPressed();
            dismiss();
        } else {
            String toPage = "";
            Bundle bndl = null;
            if (f instanceof TournamentCreateFragment) {
                // Going back from the first creation step closes the dialog when extraParam is
                // "backtoprofile". Otherwise it shows the tournament list with a null bundle.
                if (this.fragment.extraParam.equals("backtoprofile")) {
                    dismiss();
                } else {
                    this.fragment.showPage("list_of_tournament", bndl);
                }
                return;
            } else if (f instanceof TournamentTypeChooseFragment) {
                toPage = "create_tournament";
                bndl = this.fragment.buildTournamentBundle();
            } else if(f instanceof TournamentWhenFragment) {
                toPage = "create_tournament_type_choose";
                bndl = this.fragment.buildTournamentBundle();
            } else if(f instanceof TournamentWhereFragment) {
                toPage = "create_tournament_time";
                bndl = this.fragment.buildTournamentBundle();
            } else if(f instanceof TournamentTeamCount) {
                toPage = "create_tournament_location";
                bndl = this.fragment.buildTournamentBundle();
            } else if(f instanceof TournamentBallTypeChooseFragment) {
                toPage = "create_team_count";
                bndl = this.fragment.buildTournamentBundle();
            } else  if (f instanceof FragmentTournamentOver) {
                toPage = "create_tournament_chooose_ball_type";
                bndl = this.fragment.buildTournamentBundle();
            } else  if (f instanceof TournamentSetRulesFragment) {
                toPage = "create_tournament_over_count";
                bndl = this.fragment.buildTournamentBundle();
            } else if(f instanceof PasswordCreateFragment || f instanceof TournamentGraphFragment) {
                toPage = "tournament_entry_fees";
                this.fragment.showPage(toPage, this.fragment.buildTournamentBundle());
                return;
            }
            else if(f instanceof EntryFeeFragment) {
                // Leaving the entry-fee page asks for confirmation instead of moving back a step.
                this.fragment.showCancelConfirmation();
                return;
            }
            else  if (f instanceof TournamentAwardsPrizesFragment) {
                toPage = "select_fixtures";
                bndl = this.fragment.buildTournamentBundle();
            } else  if (f instanceof TournamentModeOfEntryFees) {
               return;
            }
            else  if (f instanceof PayAmountFrag) {
                // On the payment page, back is ignored when the entry fee is "0". Otherwise it
                // returns to the mode-of-entry-fees page.
                if(this.fragment.entryFee.equalsIgnoreCase("0")){
                    return;
                }else {
                    toPage = "tournament_mode_of_entry_fees";
                    bndl = this.fragment.buildTournamentBundle();
                }
            }
            else  if (f instanceof TournamentCreateSuccessfulFrag) {
                // After a successful creation, the dialog closes and the activity's framework
                // fragment back stack is popped.
                dismiss();
                this.fragment.getActivity().getFragmentManager().popBackStack();
                return;
            }
            else {
                // Any other fragment, including an empty container, falls back to the tournament
                // list.
                this.fragment.showPage("list_of_tournament", null);
                return;
            }
            // Reached only by the branches that set toPage and bndl without returning.
            this.fragment.showPage(toPage, bndl);
        }
    }
}
