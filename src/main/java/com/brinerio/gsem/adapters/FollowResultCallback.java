/*
 * Handles the server reply to a follow or unfollow request for one player row: every outcome hides
 * the row's loader and shows the follow button again, and only a success flips the player's follow
 * state and moves the follower count by one. The count is read from the adapter's list entry at
 * the stored position but written to the held player, and then the whole list is redrawn.
 */
package com.brinerio.gsem.adapters;

import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.Player;

import org.json.JSONObject;

class FollowResultCallback
  implements ResponseListener
{
  final PlayerDetailsAdapter adapter;
  final PlayerDetailsAdapter.MyViewHolder holder;
  final Player player;
  final int position;
  
  FollowResultCallback(PlayerDetailsAdapter adapter, PlayerDetailsAdapter.MyViewHolder holder, Player player, int position)
  {
    this.adapter = adapter;
    this.holder = holder;
    this.player = player;
    this.position = position;
  }
  
  @Override
  public void onMessage(String message)
  {
    this.holder.followLoader.setVisibility(View.GONE);
    this.holder.btnFollow.setVisibility(View.VISIBLE);
  }
  
  @Override
  public void onSuccess(JSONObject response)
  {
    // The loader and button are reset before parsing, so they recover even if parsing fails.
    this.holder.followLoader.setVisibility(View.GONE);
    this.holder.btnFollow.setVisibility(View.VISIBLE);
    try
    {
      String followers;
      // canFollow still true means this request was a follow, so the count goes up, e.g. "12"
      // becomes "13".
      if (this.player.canFollow())
      {
        // A non-numeric count makes Integer.valueOf throw before canFollow is touched, so the
        // catch shows the error and neither field changes.
        int followerCount = Integer.valueOf(this.adapter.players.get(this.position).getFollowers()).intValue();
        followers = String.valueOf(followerCount + 1);
        this.player.setCanFollow(false);
      }
      else
      {
        int followerCount = Integer.valueOf(this.adapter.players.get(this.position).getFollowers()).intValue() - 1;
        // The decrement is floored at zero, so "0" stays "0" instead of becoming "-1".
        if (followerCount < 0) {
          followers = "0";
        } else {
          followers = String.valueOf(followerCount);
        }
        this.player.setCanFollow(true);
      }
      this.player.setFollowers(followers);
      this.adapter.notifyDataSetChanged();
      // A missing XSCMessage throws after the count and canFollow have already been updated.
      Toast.makeText(this.adapter.context, "" + response.getString("XSCMessage"), Toast.LENGTH_SHORT).show();
    }
    catch (Exception e)
    {
      Toast.makeText(this.adapter.context, e.getMessage(), Toast.LENGTH_SHORT).show();
    }
  }
  
  @Override
  public void onError(String error)
  {
    // Same reset as onMessage, so the button is usable again whichever way the request ends.
    this.holder.followLoader.setVisibility(View.GONE);
    this.holder.btnFollow.setVisibility(View.VISIBLE);
  }
}
