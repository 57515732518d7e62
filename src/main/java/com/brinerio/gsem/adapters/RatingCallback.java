/*
 * Applies the server's reply to a rating the user submitted for one player in a
 * PlayerDetailsAdapter row. On success it restores the row's rating bar, stores the server's
 * rating and the user's own value on the Player, and redraws the list.
 */
package com.brinerio.gsem.adapters;

import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.Player;

import org.json.JSONObject;

class RatingCallback implements ResponseListener {
    final PlayerDetailsAdapter adapter;
    final Player player;
    final float rating;
    final PlayerDetailsAdapter.MyViewHolder holder;

    RatingCallback(PlayerDetailsAdapter adapter, PlayerDetailsAdapter.MyViewHolder holder, Player player, float rating) {
        this.adapter = adapter;
        this.holder = holder;
        this.player = player;
        this.rating = rating;
    }

    @Override
    public void onMessage(String result) {

    }

    @Override
    public void onSuccess(JSONObject result) {
        // The bar is shown and the loader hidden before parsing, so the row is restored even when
        // parsing fails.
        holder.ratingBar.setVisibility(View.VISIBLE);
        holder.ratingLoader.setVisibility(View.GONE);

        try {
            // canRate is cleared before parsing, so a reply whose XSCData is not numeric still
            // leaves the player unable to rate. A value such as "4.5" becomes a rating of 4.5.
            player.setCanRate(false);
            player.setRating(Double.valueOf(result.getString("XSCData")));
            player.setMyRating(Double.valueOf(rating));

            adapter.notifyDataSetChanged();

            Toast.makeText(adapter.context, "" + result.getString("XSCMessage"), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(adapter.context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String result) {
    }
}
