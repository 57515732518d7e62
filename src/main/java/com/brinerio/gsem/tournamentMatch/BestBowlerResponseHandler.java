/*
 * Fills the best-bowler leaderboard from an API response. Every callback first hides the progress
 * bar and shimmer. Only onSuccess touches data: it rebuilds fragment.players from
 * XSCData.BEST_BOWLER as PlayerSixStats entries, then shows either the list or the empty-state
 * view.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import com.brinerio.gsem.helpers.ResponseListener;

class BestBowlerResponseHandler implements ResponseListener {
  final FragmentLeaderBoardBestBowler fragment;

  BestBowlerResponseHandler(FragmentLeaderBoardBestBowler fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onMessage(String message) {
    fragment.progress_bar.setVisibility(View.GONE);
    fragment.shimmer.hide();
  }

  @Override
  public void onSuccess(JSONObject response) {
    try {
        fragment.progress_bar.setVisibility(View.GONE);
        fragment.shimmer.hide();
        // The list is emptied and the adapter notified before parsing. If the JSON lacks a key,
        // the caught exception leaves an empty list on screen, and the visibility of no_value and
        // the recycler stays as it was.
        fragment.players.clear();
        fragment.playerAdapter.notifyDataSetChanged();
        JSONObject data = response.getJSONObject("XSCData");

        JSONArray boresult = data.getJSONArray("BEST_BOWLER");
        if (boresult.length() > 0) {
            for (int i = 0; i < boresult.length(); i++) {
                JSONObject tournamentObject = boresult.getJSONObject(i);
                fragment.players.add(new PlayerSixStats(tournamentObject));
            }
            fragment.playerAdapter.notifyDataSetChanged();
            fragment.no_value.setVisibility(View.GONE);
            fragment.playerDetailsRecycler.setVisibility(View.VISIBLE);
        } else {
            fragment.no_value.setVisibility(View.VISIBLE);
            fragment.playerDetailsRecycler.setVisibility(View.GONE);
        }
    } catch (Exception e) {
        e.printStackTrace();
    }
  }

  @Override
  public void onError(String message) {
    fragment.progress_bar.setVisibility(View.GONE);
    fragment.shimmer.hide();
  }
}
