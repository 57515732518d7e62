/*
 * Applies the result of a team rating request. It stores the average the server returns together
 * with the rating the user gave, then redraws the list. The rating bar comes back and its loader
 * is hidden before the reply is read.
 */
package com.brinerio.gsem.adapters;

import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.Team;

import org.json.JSONObject;

class RatingResponseCallback implements ResponseListener {

    final TeamBottomSheetAdapter adapter;
    final TeamBottomSheetAdapter.TeamHolder holder;
    final Team team;
    final float rating;

    RatingResponseCallback(TeamBottomSheetAdapter adapter, TeamBottomSheetAdapter.TeamHolder holder, final Team team, final float rating) {
        this.adapter = adapter;
        this.holder = holder;
        this.team = team;
        this.rating = rating;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        holder.ratingBar.setVisibility(View.VISIBLE);
        holder.ratingLoader.setVisibility(View.GONE);
        try {
            // Clearing the visible flag comes before the server value is parsed, so it stays
            // cleared even when parsing fails.
            team.setVisible(false);
            // XSCData is read as a string and parsed to a Double. Text that is not a number
            // throws, and the catch shows the message as a toast.
            team.setRating(Double.valueOf(jsonObject.getString("XSCData")));
            // Keeps the user's own rating, widened from float to Double, next to the server
            // average.
            team.setScore(Double.valueOf(rating));
            adapter.notifyDataSetChanged();
            Toast.makeText(adapter.context, "" + jsonObject.getString("XSCMessage"), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(adapter.context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onError(String error) {

    }
}
