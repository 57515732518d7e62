/*
 * Replaces the most valuable player list with a fresh server response. Every outcome hides the
 * skeleton and the progress bar. On success the list is cleared and the adapter notified before
 * parsing; then each XSCData entry is added as a PlayerSixStats, and either the list or the empty
 * message is shown.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import com.brinerio.gsem.helpers.ResponseListener;

class MostValuablePlayersRefreshCallback implements ResponseListener {
    final FragmentMostValuablePlayer fragment;

    MostValuablePlayersRefreshCallback(FragmentMostValuablePlayer fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String errMessage) {

        fragment.skeletonScreen.hide();
        fragment.progress_bar.setVisibility(View.GONE);

    }


    @Override
    public void onSuccess(JSONObject jsonResult) {

        try {
            fragment.progress_bar.setVisibility(View.GONE);
            fragment.skeletonScreen.hide();

            // The list is cleared before XSCData is read, so a response that fails to parse leaves
            // an empty list instead of stale rows. The early notify keeps the RecyclerView in step
            // with the emptied list.
            fragment.players.clear();
            fragment.playerAdapter.notifyDataSetChanged();

            JSONArray xscData = jsonResult.getJSONArray("XSCData");
            if (xscData.length() > 0 ) {
                for (int i = 0; i < xscData.length(); i++) {
                    JSONObject objects = xscData.getJSONObject(i);

                    fragment.players.add(new PlayerSixStats(objects));
                }
                fragment.playerAdapter.notifyDataSetChanged();
                fragment.no_value.setVisibility(View.GONE);
                fragment.playerDetailsRecycler.setVisibility(View.VISIBLE);
            }
            else{
                // An empty array shows the no-value message and hides the recycler, and the list
                // was already cleared above.
                fragment.no_value.setVisibility(View.VISIBLE);
                fragment.playerDetailsRecycler.setVisibility(View.GONE);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onError(String errFlag) {
        fragment.skeletonScreen.hide();
        fragment.progress_bar.setVisibility(View.GONE);
    }


}
