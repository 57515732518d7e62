/*
 * Copies match details from "XSCData" into FullScoreCardFragment fields that
 * RematchMenuItemListener reads later. It then chooses whether the close button or the rematch
 * menu is shown. Message and error replies only hide the page loader.
 */
package com.brinerio.gsem.scoring;

import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class MatchScoreCallback implements ResponseListener {
    final FullScoreCardFragment fragment;

    MatchScoreCallback(FullScoreCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String responseStatus) {
        fragment.pageLoading.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            JSONObject xscData = response.getJSONObject("XSCData");
            // location, ground_id and match_type are optional. A missing key keeps the field's
            // earlier value.
            if (xscData.has("location"))
                fragment.statusText = xscData.getString("location");
            if (xscData.has("ground_id"))
                fragment.selectedTab = xscData.getInt("ground_id");
            if (xscData.has("match_type"))
                fragment.matchType = xscData.getString("match_type");

            // These four keys are required. A missing one throws, which skips the button setup
            // below and shows the exception message as a toast.
            fragment.matchTitle = xscData.getString("ball_type");
            fragment.teamAName = xscData.getString("date");
            fragment.teamBName = xscData.getString("total_players");
            fragment.liveMatchId = xscData.getInt("overs");

            // Close is shown by default. The rematch menu replaces it only for a team admin on a
            // match whose type is not "TOURNAMENT", so a tournament match shows close even to an
            // admin.
            fragment.closePopUp.setVisibility(View.VISIBLE);
            fragment.rematchMenu.setVisibility(View.GONE);
            if (!fragment.matchType.equals("TOURNAMENT")) {
                if (fragment.teamAdmin) {
                    fragment.rematchMenu.setVisibility(View.VISIBLE);
                    fragment.closePopUp.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            Toast.makeText(fragment.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String response) {
        fragment.pageLoading.setVisibility(View.GONE);
    }
}
