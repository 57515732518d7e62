/*
 * Moves a tapped player from the selected list back to the top of the searchable player list. It
 * then refreshes both adapters, the added-count text and the visibility of the added and
 * empty-result views.
 */
package com.brinerio.gsem.match;

import android.view.View;

import com.brinerio.gsem.scoring.ScorePlayer;

class PlayerRemovedListener implements RemovablePlayersAdapter.ItemClickListener{
    final FragmentQuickMatchSelectTeam team;
    PlayerRemovedListener(FragmentQuickMatchSelectTeam team){
        this.team = team;
    }
    @Override
    public void onItemClick(int position) {
        // Read before removal, since remove shifts the later items down.
        ScorePlayer p = team.selectedPlayers.get(position);
        team.selectedPlayers.remove(position);
        if(team.selectedPlayers.size() == 0){
            team.playerAddedLayout.setVisibility(View.GONE);
        }else{
            team.playerAddedLayout.setVisibility(View.VISIBLE);
        }
        team.selectedAdapter.notifyDataSetChanged();
        team.noOfPlayersAdded.setText(team.selectedPlayers.size()+" Player Added");
        // A new ScorePlayer carrying only id, name and picture goes back in at index 0.
        team.playerList.add(0, new ScorePlayer(p.getPlayerId(),p.getName(), p.getPicUrl()));
        if(team.playerList.size() != 0) {
            team.noPlayersFound.setVisibility(View.GONE);
            team.playerListRecycler.setVisibility(View.VISIBLE);
        }
        team.playerAdapter.notifyDataSetChanged();
    }
}
