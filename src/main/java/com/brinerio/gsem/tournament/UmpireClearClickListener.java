/*
 * Unselects every umpire in both the fragment's initial list and its displayed list, then resets
 * the selected count to 0. It then sets the label to "0 Selected" and redraws the list so no row
 * still shows a selection.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

class UmpireClearClickListener implements View.OnClickListener {
    final TournamentChooseUmpiresFragment fragment;

    UmpireClearClickListener(TournamentChooseUmpiresFragment target) {
        fragment = target;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < fragment.initialPlayers.size(); i++) {
            fragment.initialPlayers.get(i).setSelected(false);
        }

        for (int i = 0; i < fragment.players.size(); i++) {
            if (fragment.players.get(i).isSelected())
                fragment.players.get(i).setSelected(false);
        }
        fragment.remainingCount = 0;
        fragment.txt_selected.setText(fragment.remainingCount + " Selected");
        fragment.playerAdapter.notifyDataSetChanged();
    }
}
