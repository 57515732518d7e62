/*
 * Reverses a pick: removes the tapped player from the fragment's selected list, updates the
 * added-players layout and count, and puts a new copy of the player at the top of the available
 * list so it can be picked again.
 */
package com.brinerio.gsem.match;

import android.view.View;

import com.brinerio.gsem.scoring.ScorePlayer;

class PlayerRemoveListener implements RemovablePlayersAdapter.ItemClickListener {
    final TournamentAddTeamFrag fragment;

    PlayerRemoveListener(TournamentAddTeamFrag frag) {
        fragment = frag;
    }

    @Override
    public void onItemClick(int position) {
        ScorePlayer player = fragment.selectedPlayers.get(position);
        fragment.selectedPlayers.remove(position);
        if (fragment.selectedPlayers.size() == 0) {
            fragment.playerAddedLayout.setVisibility(View.GONE);
        } else {
            fragment.playerAddedLayout.setVisibility(View.VISIBLE);
        }
        fragment.selectedPlayerAdapter.notifyDataSetChanged();
        fragment.noOfPlayersAdded.setText((fragment.selectedPlayers.size()) + " Player Added");
        fragment.playerList.add(0, new ScorePlayer(
                player.getPlayerId(), player.getName(), player.getPicUrl()));
        // The insert above makes the size at least 1, so the no-players message is hidden and the
        // recycler shown.
        if (fragment.playerList.size() != 0) {
            fragment.noPlayersFound.setVisibility(View.GONE);
            fragment.playerListRecycler.setVisibility(View.VISIBLE);
        }
        fragment.playerListAdapter.notifyDataSetChanged();
    }

}
