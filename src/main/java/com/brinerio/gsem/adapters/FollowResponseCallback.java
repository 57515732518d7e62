/*
 * Flips a team's follow state and follower count when a follow request succeeds, then redraws the
 * whole list. It holds the adapter, the row holder, the team and the row position captured when
 * the request was sent. The row's loader and button are reset before the JSON is read, so they are
 * restored even if parsing fails.
 */
package com.brinerio.gsem.adapters;

import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.Team;

import org.json.JSONObject;

/**
 * Updates the follower count once a follow request succeeds. The message and error callbacks hide
 * the loader and restore the follow button; AppHelper.callApi has already shown the message.
 */
class FollowResponseCallback implements ResponseListener {
    /**
     * The adapter supplies the team list, the context for toasts and the redraw; the holder
     * supplies the loader and the follow button to toggle.
     */
    final TeamBottomSheetAdapter adapter;
    final TeamBottomSheetAdapter.TeamHolder holder;
    final Team team;
    final int position;

    FollowResponseCallback(TeamBottomSheetAdapter adapter, TeamBottomSheetAdapter.TeamHolder holder, final Team team, final int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.team = team;
        this.position = position;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        holder.followLoader.setVisibility(View.GONE);
        holder.followBtnLayout.setVisibility(View.VISIBLE);
        try {
            int totalFollowers = 0;
            // The count is read from the adapter's list at the captured position but written to
            // the team object. A featured team with a count of 5 goes to 6 and becomes not
            // featured.
            if (team.isFeatured()) {
                totalFollowers = adapter.teams.get(position).getCapacity() + 1;
                team.setFeatured(false);
            } else {
                totalFollowers = adapter.teams.get(position).getCapacity() - 1;
                // Keeps the count from going negative: a count of 0 would become -1 and is shown
                // as 0.
                totalFollowers = (totalFollowers < 0) ? 0 : totalFollowers;
                team.setFeatured(true);
            }

            team.setCapacity(totalFollowers);
            adapter.notifyDataSetChanged();
            Toast.makeText(adapter.context, "" + jsonObject.getString("XSCMessage"), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(adapter.context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onMessage(String message) {
        holder.followLoader.setVisibility(View.GONE);
        holder.followBtnLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String error) {
        holder.followLoader.setVisibility(View.GONE);
        holder.followBtnLayout.setVisibility(View.VISIBLE);
    }
}
