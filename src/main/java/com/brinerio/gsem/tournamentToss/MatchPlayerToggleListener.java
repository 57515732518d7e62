/*
 * Applies a selection change from the playing-player adapter. It flips the tapped player's out
 * flag (shown as the row tick), redraws the list and shows the new count.
 */
package com.brinerio.gsem.tournamentToss;

import com.brinerio.gsem.scoring.PlayerScoreCard;

class MatchPlayerToggleListener implements ChoosePlayingPlayerAdapter.OnSelectionChangedListener {
    final ChooseMatchPlayersFragment fragment;

    MatchPlayerToggleListener(ChooseMatchPlayersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged(int selectedCount, int clickedPosition) {
        // clickedPosition is an adapter position, so it picks the right player only if
        // selectedPlayers is the same list the adapter displays.
        PlayerScoreCard player = fragment.selectedPlayers.get(clickedPosition);
        player.setOut(!player.isOut());
        fragment.adapter.notifyDataSetChanged();
        fragment.selectedCountText.setText(String.valueOf(selectedCount));
    }
}
