/*
 * Forwards a tap on a badge to the player details adapter's listener, tagged with the user id of
 * the player this handler was built for.
 */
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
  
  BadgeClickHandler(PlayerDetailsAdapter adapter, ArrayList badges, Player player)
  {
    this.adapter = adapter;
    this.badges = badges;
    this.player = player;
  }
  
  @Override
  public void onBadgeClick(int position)
  {
    // Taps at a position equal to or past the badge count are dropped, so a stale index after the
    // list shrinks reports nothing.
    if (this.badges.size() > position) {
      this.adapter.listener.onBadgeSelected(this.player.getUserId(), position);
    }
  }
}
