/*
 * Handles the reply to the highest-score request for FragmentHighestScore. Every reply hides the
 * progress bar and the shimmer. A successful reply replaces the fragment's players list with the
 * rows of XSCData.HIGHEST_SCORE, then shows either the list with its heading or the no_value view.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

class HighestScoreListCallback implements ResponseListener {
    final private FragmentHighestScore highestScoreFragment;

    HighestScoreListCallback(FragmentHighestScore highestScoreFragment) {
        this.highestScoreFragment = highestScoreFragment;
    }

    @Override
    public void onMessage(String result) {
        highestScoreFragment.progress_bar.setVisibility(View.GONE);
        highestScoreFragment.shimmer.hide();
    }

    @Override
    public void onSuccess(JSONObject object) {
        try {
            highestScoreFragment.progress_bar.setVisibility(View.GONE);
            highestScoreFragment.shimmer.hide();
            // The list is cleared and the adapter told about it before parsing, so old rows
            // disappear even if the reply later fails to parse.
            highestScoreFragment.players.clear();
            highestScoreFragment.playerAdapter.notifyDataSetChanged();
            JSONObject data = object.getJSONObject("XSCData");
            JSONArray arrPlayerId = data.getJSONArray("HIGHEST_SCORE");
            // An empty array shows no_value and hides both the list and its heading.
            if (arrPlayerId.length() > 0) {
                for (int j = 0; j < arrPlayerId.length(); j++) {
                    JSONObject objPlayerId = arrPlayerId.getJSONObject(j);
                    // Each reply row is wrapped in a PlayerSixStats and appended in reply order.
                    PlayerSixStats batsmanModel = new PlayerSixStats(objPlayerId);
                    highestScoreFragment.players.add(batsmanModel);
                }
                // A single notify after the loop refreshes all appended rows at once.
                highestScoreFragment.playerAdapter.notifyDataSetChanged();
                highestScoreFragment.no_value.setVisibility(View.GONE);
                highestScoreFragment.playerDetailsRecycler.setVisibility(View.VISIBLE);
                highestScoreFragment.headingLayout.setVisibility(View.VISIBLE);

            } else {
                highestScoreFragment.no_value.setVisibility(View.VISIBLE);
                highestScoreFragment.playerDetailsRecycler.setVisibility(View.GONE);
                highestScoreFragment.headingLayout.setVisibility(View.GONE);

            }

        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    @Override
    public void onError(String result) {
        highestScoreFragment.progress_bar.setVisibility(View.GONE);
        highestScoreFragment.shimmer.hide();
    }
}
