/*
 * Marks team A as the draw winner in MatchDrawDialogFragment: it copies matchStatus into winner
 * and shows only team A's selection marker.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

class TeamASelectListener implements View.OnClickListener {
    final MatchDrawDialogFragment fragment;

    TeamASelectListener(MatchDrawDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.winner = fragment.matchStatus;
        fragment.teamASelected.setVisibility(View.VISIBLE);
        fragment.teamBSelected.setVisibility(View.GONE);
    }
}
