/*
 * Moves a tapped search result into a QuickMatchFrag's selected players, with a cap based on the
 * entered player count. onItemClick requires noofPlayers to be filled in. It records the tapped
 * position and the player's id, name and picture URL in the fragment's pendingCount, searchOffset,
 * lastTeamQuery and lastPlayerQuery fields, then removes the player from searchResults and appends
 * it to selectedPlayers. Finally it updates both adapters, the list visibility and the added-count
 * label.
 */
package com.brinerio.gsem.match;

import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.scoring.ScorePlayer;

class QuickMatchAddPlayerListener implements SelectablePlayersAdapter.ItemClickListener {

  final QuickMatchFrag quickMatchFrag;

  QuickMatchAddPlayerListener(QuickMatchFrag quickMatchFrag) {
    this.quickMatchFrag = quickMatchFrag;
  }

  @Override public void onItemClick(int position) {

    if (quickMatchFrag.noofPlayers.getText().toString().trim().equalsIgnoreCase("") ) {

      Toast.makeText(quickMatchFrag.getContext(),"Enter Number of Players", Toast.LENGTH_SHORT).show();

    } else {

      quickMatchFrag.totalPlayers = Integer.parseInt(quickMatchFrag.noofPlayers.getText().toString().trim());


      // Adding is allowed while fewer than totalPlayers + 5 are selected and no more than 15. With
      // 3 players entered, up to 8 can be selected; with 11 or more, the 15 check caps the list at
      // 16.
      if (quickMatchFrag.selectedPlayers.size()<(quickMatchFrag.totalPlayers+5)&&quickMatchFrag.selectedPlayers.size()<=15){

        ScorePlayer player = quickMatchFrag.searchResults.get(position);
        quickMatchFrag.pendingCount=position;
        quickMatchFrag.searchOffset = player.getPlayerId();
        quickMatchFrag.lastTeamQuery = player.getName();
        quickMatchFrag.lastPlayerQuery = player.getPicUrl();
        quickMatchFrag.searchResults.remove(position);

        // A player whose id is 0 is removed from searchResults but is not added to
        // selectedPlayers.
        if (quickMatchFrag.searchOffset !=0){
          quickMatchFrag.selectedPlayers.add(new ScorePlayer(quickMatchFrag.searchOffset,
              quickMatchFrag.lastTeamQuery,
              quickMatchFrag.lastPlayerQuery));
          quickMatchFrag.selectedAdapter.notifyDataSetChanged();
        }
        quickMatchFrag. playerAdapter.notifyDataSetChanged();

        // loadPlayersPending ends up true only when search results remain.
        if (quickMatchFrag. searchResults.size() == 0) {
          quickMatchFrag. loadPlayersPending = false;
          quickMatchFrag. playerListLayout.setVisibility(View.VISIBLE);
          quickMatchFrag. noPlayersFound.setVisibility(View.VISIBLE);
          quickMatchFrag. playerListRecycler.setVisibility(View.GONE);
        } else {
          quickMatchFrag. loadPlayersPending = true;
          quickMatchFrag.  playerListLayout.setVisibility(View.VISIBLE);
          quickMatchFrag.  noPlayersFound.setVisibility(View.GONE);
          quickMatchFrag.  playerListRecycler.setVisibility(View.VISIBLE);
        }

        quickMatchFrag.noOfPlayersAdded.setText(quickMatchFrag.selectedPlayers.size()+" Player Added");

        if (quickMatchFrag.selectedPlayers.size()>0){
          quickMatchFrag. playerAddedLayout.setVisibility(View.VISIBLE);
        }else{
          quickMatchFrag. playerAddedLayout.setVisibility(View.GONE);
        }

      }
      else{

        Toast.makeText(quickMatchFrag.getContext(),"Maximum players reached", Toast.LENGTH_SHORT).show();

      }

    }


  }
}
