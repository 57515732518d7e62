/*
 * Receives the player picked in a choose-players sheet and makes that player the striker on the
 * innings fragment. It stores the numeric id as a string, loads the player's image with a
 * placeholder, sets the name, and then closes the sheet that reported the choice.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.tournamentToss.ChoosePlayersFragment;

class StrikerSelectionCallback implements ChoosePlayersFragment.PlayerChosenListener {
    final InningsBeginsFragment fragment;
    final ChoosePlayersFragment playersFragment;

    StrikerSelectionCallback(InningsBeginsFragment beginsFragment, ChoosePlayersFragment playersFragment)
    {
        fragment = beginsFragment;
        this.playersFragment = playersFragment;
    }

    @Override
    public void onPlayerChosen(String teamISC, String playerISC, String playerName, String playerImage, int actualisc) {
        // Only actualisc becomes the striker id. The team and player ISC strings are not used
        // here.
        fragment.strikerId = String.valueOf(actualisc);
        AppHelper.loadImageWithPlaceholder(fragment.getContext(), fragment.strikerImg, playerImage, R.drawable.placeholder_player);
        fragment.strikerName.setText(playerName);
        // The sheet is dismissed only after the fragment has been updated, so the new striker is
        // already shown when it closes.
        playersFragment.dismiss();
    }
}
