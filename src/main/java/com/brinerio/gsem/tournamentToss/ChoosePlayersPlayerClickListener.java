/*
 * Passes each player tapped in the choose-players list to the fragment's handlePlayerClick,
 * leaving all selection logic to the fragment.
 */
package com.brinerio.gsem.tournamentToss;

import com.brinerio.gsem.scoring.PlayerScoreCard;

class ChoosePlayersPlayerClickListener implements ChoosePlayerAdapter.PlayerClickListener {
    final ChoosePlayersFragment fragment;

    ChoosePlayersPlayerClickListener(ChoosePlayersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlayerClick(PlayerScoreCard player) {
        fragment.handlePlayerClick(player);
    }
}
