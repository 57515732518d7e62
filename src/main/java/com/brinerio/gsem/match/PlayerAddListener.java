/*
 * Moves a tapped player from the fragment's available list to its selected list, then refreshes
 * both adapters, the available-list visibility and the added-count text. All state lives in fields
 * of the FragmentQuickMatchSelectTeam passed in.
 */
package com.brinerio.gsem.match;

import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.scoring.ScorePlayer;

class PlayerAddListener implements SelectablePlayersAdapter.ItemClickListener {
  final FragmentQuickMatchSelectTeam team;

  PlayerAddListener(FragmentQuickMatchSelectTeam team) {
    this.team = team;
  }

  @Override
  public void onItemClick(int position) {
    // With totalPlayers 11, a tap at 15 selected is allowed and one at 16 is refused by both
    // checks; any size above 15 is refused whatever totalPlayers is.
    if(team.selectedPlayers.size() >= (team.totalPlayers + 5) || team.selectedPlayers.size() > 15) {
      Toast.makeText(team.getContext(), "Maximum players reached", Toast.LENGTH_SHORT).show();
    } else {
      // The player's id, name and picture are copied into fragment fields before removal, and the
      // selected entry below is rebuilt from them.
      ScorePlayer player = team.playerList.get(position);
      team.playerCount = position;
      team.selectedTeamIcon = player.getPlayerId();
      team.teamListPending = player.getName();
      team.playerListHint = player.getPicUrl();
      // Removal shifts later indexes down by one, so the adapter must be notified before the next
      // tap reads a position.
      team.playerList.remove(position);
      // An emptied list swaps the recycler for the no-players message.
      if(team.playerList.size() == 0) {
        team.playersPending = false;
        team.playerListLayout.setVisibility(View.VISIBLE);
        team.noPlayersFound.setVisibility(View.VISIBLE);
        team.playerListRecycler.setVisibility(View.GONE);
      } else {
        team.playersPending = true;
        team.playerListLayout.setVisibility(View.VISIBLE);
        team.noPlayersFound.setVisibility(View.GONE);
        team.playerListRecycler.setVisibility(View.VISIBLE);
      }
      team.playerAdapter.notifyDataSetChanged();
      team.selectedPlayers.add(new ScorePlayer(team.selectedTeamIcon, team.teamListPending, team.playerListHint));
      team.selectedAdapter.notifyDataSetChanged();
      team.noOfPlayersAdded.setText(team.selectedPlayers.size() + " Player Added");
      if(team.selectedPlayers.size() > 0) {
        team.playerAddedLayout.setVisibility(View.VISIBLE);
      } else {
        team.playerAddedLayout.setVisibility(View.GONE);
      }
    }
  }
}
