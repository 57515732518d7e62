package com.brinerio.gsem.tournamentMatch;

import android.view.View;

/**
 * Forwards every click, whatever the view, to fragment.dismiss().
 */
class ProceedClickListener implements View.OnClickListener {
    final ChooseTeamDialogFragment fragment;
    ProceedClickListener(ChooseTeamDialogFragment fragment){this.fragment = fragment;}
    @Override
    public void onClick(View v){
        fragment.dismiss();
    }
}
