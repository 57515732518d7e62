/*
 * Waits for the first team's player-selection sheet to finish, then has the innings fragment,
 * reached through the stored setup callback, re-run its substitute check.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import com.brinerio.gsem.tournamentToss.ChooseMatchPlayersFragment;

class FirstTeamSelectionCallback implements ChooseMatchPlayersFragment.SelectionListener {
    final InningsSetupCallback setupCallback;

     FirstTeamSelectionCallback(InningsSetupCallback callback) {
         setupCallback = callback;

    }

    @Override
    public void onSelectionDone() {
        setupCallback.fragment.checkSubstitutePlayer();
    }
}
