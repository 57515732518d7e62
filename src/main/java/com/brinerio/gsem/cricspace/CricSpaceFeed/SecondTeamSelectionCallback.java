/*
 * Waits for the second team's player-selection sheet to finish, then has the innings fragment
 * re-run its substitute check through the stored setup callback.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import com.brinerio.gsem.tournamentToss.ChooseMatchPlayersFragment;

class SecondTeamSelectionCallback implements ChooseMatchPlayersFragment.SelectionListener {
    final InningsSetupCallback setupCallback;



    SecondTeamSelectionCallback(InningsSetupCallback callback) {
        setupCallback = callback;

    }

    @Override
    public void onSelectionDone() {
        setupCallback.fragment.checkSubstitutePlayer();
    }
}
