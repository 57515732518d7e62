/*
 * Submit handler for MatchDrawDialogFragment: once a winner has been picked it asks the fragment
 * to change the match status, otherwise it shows a short "Choose Team" toast.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;
import android.widget.Toast;

class MatchDrawSubmitListener implements View.OnClickListener {
    final MatchDrawDialogFragment fragment;

    MatchDrawSubmitListener(MatchDrawDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.winner != null) {
            fragment.changeMatchStatus();
        } else {
            Toast.makeText(fragment.getActivity(), "Choose Team", Toast.LENGTH_SHORT).show();
        }
    }
}
