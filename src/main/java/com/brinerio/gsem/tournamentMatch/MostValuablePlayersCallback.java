/*
 * Fills the most valuable player list from a server response. Every outcome first hides the
 * progress bar and the skeleton. On success, each XSCData entry becomes a PlayerSixStats appended
 * to the fragment's players list; the adapter is then notified and either the list or the empty
 * message is shown.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import com.brinerio.gsem.helpers.ResponseListener;

class MostValuablePlayersCallback implements ResponseListener {
    final FragmentMostValuablePlayer fragment;

    MostValuablePlayersCallback(FragmentMostValuablePlayer fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String errMessage) {

        fragment.progress_bar.setVisibility(View.GONE);
        fragment.skeletonScreen.hide();
    }


    @Override
    public void onSuccess(JSONObject jsonResult) {

        try {
            fragment.progress_bar.setVisibility(View.GONE);
            fragment.skeletonScreen.hide();
            JSONArray xscData = jsonResult.getJSONArray("XSCData");
            // Entries are appended without clearing the list first. With 3 players already listed
            // and 2 in the response, the list ends up with 5.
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
                // An empty array shows the no-value message and hides the recycler. Rows that were
                // already in the list stay in it.
                fragment.no_value.setVisibility(View.VISIBLE);
                fragment.playerDetailsRecycler.setVisibility(View.GONE);

            }
        } catch (Exception e) {

            // A missing XSCData key or a bad entry lands here after the loaders are already
            // hidden. Entries added before the failure stay in the list, but the adapter is not
            // notified and the visibility stays as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String errFlag) {

        fragment.progress_bar.setVisibility(View.GONE);
        fragment.skeletonScreen.hide();
    }


}
