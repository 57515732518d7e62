/*
 * Receives the player picked in a ChoosePlayersFragment for the bowler slot. It closes the picker,
 * stores the id on InningsBeginsFragment, loads the image into bowlerImg with a player placeholder
 * and shows the name in bowlername.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.tournamentToss.ChoosePlayersFragment;

class PlayerSelectBowlerCallback implements ChoosePlayersFragment.PlayerChosenListener {
    final InningsBeginsFragment fragment;
    final ChoosePlayersFragment selectFragment;

    PlayerSelectBowlerCallback(InningsBeginsFragment fragmentA, ChoosePlayersFragment selectFragmentA) {
        this.fragment = fragmentA;
        this.selectFragment = selectFragmentA;
    }
    @Override
    public void onPlayerChosen(String playerName, String playerImgUrl, String bowlerName, String bowlerImg, int bowlerId) {
        this.selectFragment.dismiss();
        this.fragment.bowlerId = bowlerId;
        AppHelper.loadImageWithPlaceholder(this.fragment.getContext(), this.fragment.bowlerImg, bowlerImg, R.drawable.placeholder_player);
        this.fragment.bowlername.setText(bowlerName);
    }
}
