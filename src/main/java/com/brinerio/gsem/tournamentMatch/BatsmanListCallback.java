/*
 * Fills FragmentBestBatsman's player list from the best-batsman API reply and switches between the
 * list and the empty-state view. Error and message replies only stop the loading indicators. They
 * leave the list that was already shown in place.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

class BatsmanListCallback implements ResponseListener {
  final FragmentBestBatsman fragment;

  BatsmanListCallback(FragmentBestBatsman fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onError(final String message) {
    this.fragment.progress_bar.setVisibility(View.GONE);
    this.fragment.shimmer.hide();
  }

  @Override
  public void onMessage(final String message) {
    this.fragment.progress_bar.setVisibility(View.GONE);
    this.fragment.shimmer.hide();
  }

  @Override
  public void onSuccess(final JSONObject response) {
    JSONArray bestBatsmen = null;
    try {
      this.fragment.shimmer.hide();
      this.fragment.progress_bar.setVisibility(View.GONE);
      // The list is cleared and the adapter notified before parsing, so a malformed reply leaves
      // an empty list instead of the previous team's players.
      this.fragment.players.clear();
      this.fragment.playerAdapter.notifyDataSetChanged();
      // If XSCData or BEST_BATSMAN is missing, the getter throws and the catch below prints the
      // trace. The list then stays empty and the visibility of the list and the empty view stays
      // as it was.
      bestBatsmen = response.getJSONObject("XSCData").getJSONArray("BEST_BATSMAN");
      boolean hasPlayers = bestBatsmen.length() > 0 ? true : false;
      if (hasPlayers) {
        int index = 0;

        // Each array element becomes one PlayerSixStats, appended in server order, and that order
        // becomes the rank the adapter shows.
        while (true) {
          if (index < bestBatsmen.length()) {
            this.fragment.players.add(new PlayerSixStats(bestBatsmen.getJSONObject(index)));
            ++index;
          } else {
            break;
          }
        }


        this.fragment.playerAdapter.notifyDataSetChanged();
        this.fragment.no_value.setVisibility(View.GONE);
        this.fragment.playerDetailsRecycler.setVisibility(View.VISIBLE);
      } else {
        this.fragment.no_value.setVisibility(View.VISIBLE);
        this.fragment.playerDetailsRecycler.setVisibility(View.GONE);
      }
    } catch (final Exception e) {
      e.printStackTrace();
    }
  }
}
