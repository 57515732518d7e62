/*
 * Moves a tapped player from the fragment's available list into its selected list while under the
 * size limit, then updates both adapters, the empty states and the "Player Added" count; at the
 * limit it shows a toast instead.
 */
package com.brinerio.gsem.match;

import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.scoring.ScorePlayer;

class PlayerPickListener implements SelectablePlayersAdapter.ItemClickListener {
    final TournamentAddTeamFrag fragment;

    PlayerPickListener(TournamentAddTeamFrag frag) {
        fragment = frag;
    }

    @Override
    public void onItemClick(int position) {
        // TournamentAddTeamFrag.playersPerTeam is a static field. Example: with
        // it at 6, picks stop once 11 are selected. The second clause stops picks after size 15
        // regardless, allowing at most 16.
        if (fragment.selectedPlayers.size() < TournamentAddTeamFrag.playersPerTeam + 5 &&
                fragment.selectedPlayers.size() <= 15) {
            // The picked player's id, name and picture are copied into fragment fields before
            // removal, and the new ScorePlayer for the selected list is built from those fields.
            ScorePlayer selectedPlayer = fragment.playerList.get(position);
            fragment.playerPosition = position;
            fragment.pickedPlayerId = selectedPlayer.getPlayerId();
            fragment.pickedPlayerName = selectedPlayer.getName();
            fragment.pickedPlayerPicUrl = selectedPlayer.getPicUrl();
            fragment.playerList.remove(position);
            // Emptying the available list shows the no-players message in place of the recycler;
            // playerListFirstLoad records whether any players remain.
            if (fragment.playerList.size() == 0) {
                fragment.playerListFirstLoad = false;
                fragment.playerListLayout.setVisibility(View.VISIBLE);
                fragment.noPlayersFound.setVisibility(View.VISIBLE);
                fragment.playerListRecycler.setVisibility(View.GONE);
            } else {
                fragment.playerListFirstLoad = true;
                fragment.playerListLayout.setVisibility(View.VISIBLE);
                fragment.noPlayersFound.setVisibility(View.GONE);
                fragment.playerListRecycler.setVisibility(View.VISIBLE);
            }
            fragment.playerListAdapter.notifyDataSetChanged();
            fragment.selectedPlayers.add(new ScorePlayer(
                    fragment.pickedPlayerId, fragment.pickedPlayerName, fragment.pickedPlayerPicUrl));
            fragment.selectedPlayerAdapter.notifyDataSetChanged();
            fragment.noOfPlayersAdded.setText(fragment.selectedPlayers.size() + " Player Added");
            // A player was just added, so the size is at least 1 here and the added-players layout
            // becomes visible.
            if (fragment.selectedPlayers.size() > 0) {
                fragment.playerAddedLayout.setVisibility(View.VISIBLE);
            } else {
                fragment.playerAddedLayout.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(fragment.getContext(), "Maximum players reached", Toast.LENGTH_SHORT).show();
        }
    }
}
