/*
 * Marks team B as the draw winner in MatchDrawDialogFragment: it copies winnerName into winner and
 * shows only team B's selection marker.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

class TeamBSelectListener implements View.OnClickListener {
    final MatchDrawDialogFragment fragment;

    TeamBSelectListener(MatchDrawDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.winner = fragment.winnerName;
        fragment.teamASelected.setVisibility(View.GONE);
        fragment.teamBSelected.setVisibility(View.VISIBLE);
    }
}
