package com.brinerio.gsem.adapters;

import com.brinerio.gsem.model.Player;
import com.brinerio.gsem.quickmatch.BadgesRecyclerAdapter;

import java.util.ArrayList;

class BadgeClickHandler
  implements BadgesRecyclerAdapter.OnBadgeClickListener
{
  final PlayerDetailsAdapter adapter;
  final ArrayList badges;
  final Player player;
  
  BadgeClickHandler(PlayerDetailsAdapter paramPlayerDetailsAdapter, ArrayList paramArrayList, Player paramPlayer)
  {
    this.adapter = paramPlayerDetailsAdapter;
    this.badges = paramArrayList;
    this.player = paramPlayer;
  }
  
  @Override
  public void onBadgeClick(int paramInt)
  {
    // Clicks at an index past the end of badges are ignored. Only the upper bound is checked.
    if (this.badges.size() > paramInt) {
      this.adapter.listener.onBadgeSelected(this.player.getUserId(), paramInt);
    }
  }
}
