package com.brinerio.gsem.tournament;

import android.view.View;

class PlayerSearchClickListener implements View.OnClickListener {

    final TournamentChooseBoardMemberFragment fragment;

    PlayerSearchClickListener(TournamentChooseBoardMemberFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only forwards to the fragment's dismiss; the clicked view is not used.
     */
    @Override
    public void onClick(View view) {
        fragment.dismiss();
    }
}
