/*
 * Handles a player tap for WagonWheelFilterFragment by toggling that player and switching the
 * fragment's flags to a player filter.
 */
package com.brinerio.gsem.scoring;

class WagonWheelFilterHandler implements SelectedPlayersAdapter.PlayerClickListener {
    final WagonWheelFilterFragment fragment;

    WagonWheelFilterHandler(WagonWheelFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlayerClick(int index) {
        fragment.togglePlayer(index);
        // Tested before isTeamSelected is cleared below; reversing the order would skip
        // resetTeamIcons.
        if (fragment.isTeamSelected) {
            fragment.resetTeamIcons();

        }
        fragment.isPlayersFiltered = true;
        fragment.isTeamSelected = false;
        fragment.isBothTeamsSelected = false;
    }

}
