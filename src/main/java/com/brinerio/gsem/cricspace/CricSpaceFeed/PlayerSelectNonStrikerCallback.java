/*
 * Receives the player picked in a ChoosePlayersFragment for the non-striker slot. It stores the
 * id, loads the image into nonStrikerImg with a placeholder, sets Nonstrikername and then closes
 * the picker.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.tournamentToss.ChoosePlayersFragment;

class PlayerSelectNonStrikerCallback implements ChoosePlayersFragment.PlayerChosenListener {
    final InningsBeginsFragment fragment;
    final ChoosePlayersFragment selectFragment;

    PlayerSelectNonStrikerCallback(InningsBeginsFragment fragmentA, ChoosePlayersFragment selectFragmentA) {
        this.fragment = fragmentA;
        this.selectFragment = selectFragmentA;
    }
    @Override
    public void onPlayerChosen(String playerName, String playerImgUrl, String strikerName, String strikerImg, int strikerId) {
        // The id is kept as text, so an id of 7 is stored as "7".
        this.fragment.nonStrikerId = String.valueOf(strikerId);
        AppHelper.loadImageWithPlaceholder(this.fragment.getContext(), this.fragment.nonStrikerImg, strikerImg, R.drawable.placeholder_player);
        this.fragment.Nonstrikername.setText(strikerName);
        this.selectFragment.dismiss();
    }
}
