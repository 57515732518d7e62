/*
 * Handles the reply to a best-fielder request for FragmentBestFielder. Every outcome hides the
 * progress bar and the shimmer. On success, fragment.players is rebuilt from XSCData.BEST_FIELDER,
 * and then either the list or the no_value view is shown.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

class BestFielderLoadCallback implements ResponseListener {
    final FragmentBestFielder fragment;
    BestFielderLoadCallback(FragmentBestFielder fragment) {this.fragment= fragment;}
    @Override
    public void onMessage(String result) {
        fragment.progress_bar.setVisibility(View.GONE);
        fragment.shimmer.hide();
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        try {
            fragment.progress_bar.setVisibility(View.GONE);
            fragment.shimmer.hide();
            // Clearing and notifying before parsing means a failure further down leaves no stale
            // rows from an earlier load on screen.
            fragment.players.clear();
            fragment.playerAdapter.notifyDataSetChanged();

            JSONObject jObject = jsonObject.getJSONObject("XSCData");
            JSONArray jsonArray = jObject.getJSONArray("BEST_FIELDER");

            // Each array element becomes one PlayerSixStats, appended in response order; that
            // order is the rank the adapters display.
            if (jsonArray.length() > 0) {
                for(int i = 0;i<jsonArray.length(); i++) {
                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    fragment.players.add(new PlayerSixStats(jsonObject2));
                }

                fragment.playerAdapter.notifyDataSetChanged();
                fragment.no_value.setVisibility(View.GONE);
                fragment.playerDetailsRecycler.setVisibility(View.VISIBLE);
            } else {
                // An empty array shows no_value and hides the recycler.
                fragment.no_value.setVisibility(View.VISIBLE);
                fragment.playerDetailsRecycler.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // A missing XSCData or BEST_FIELDER key, or an element that is not an object, throws a
            // JSONException that is only printed. Items added before the failure stay in the list
            // without a further notify.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String result) {
        fragment.progress_bar.setVisibility(View.GONE);
        fragment.shimmer.hide();
    }
}
