/*
 * Opens a SuperOverDialog for the draw dialog's matchId when clicked. It passes a
 * ScoreSaveSuccessListener built around this listener and shows the confirmation prompt at once.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import com.brinerio.gsem.scoring.SuperOverDialog;

class MatchDrawClickListener implements View.OnClickListener {
    final MatchDrawDialogFragment fragment;

    MatchDrawClickListener(MatchDrawDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SuperOverDialog superOverDialog = new SuperOverDialog(fragment.getContext(), fragment.matchId, new ScoreSaveSuccessListener(this));
        superOverDialog.showConfirmDialog();

    }

}
