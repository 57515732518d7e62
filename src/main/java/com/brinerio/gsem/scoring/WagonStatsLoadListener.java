/*
 * Fills WagonStatisticFragmentSec from the wagon wheel response. The header shows a team, a single
 * player, or a "Players", "Teams" or empty label depending on which keys "XSCData" carries. Then
 * each WAGON_WHEEL_DETAILS entry becomes a ScoringPoint in the fragment's balls list, and
 * drawWagon runs once with the whole list. Errors and messages are only logged.
 */
package com.brinerio.gsem.scoring;

import android.util.Log;
import android.view.View;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.Player;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Internal: Success and error handler for the wagon wheel load of {@link WagonStatisticFragmentSec}.
 */
class WagonStatsLoadListener implements ResponseListener {
    /**
     * Holds the reference back to the owning fragment.
     */
    final WagonStatisticFragmentSec fragment;

    WagonStatsLoadListener(final WagonStatisticFragmentSec fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject result) {
        try {
            // Cleared first so the list holds only this response's points; if parsing throws
            // later, drawWagon is not reached.
            fragment.balls.clear();
            JSONObject jsonObject = result.getJSONObject("XSCData");
            // Made visible up front; branches without header data hide them again, and INVISIBLE
            // keeps their layout space.
            fragment.profileImage.setVisibility(View.VISIBLE);
            fragment.txtName.setVisibility(View.VISIBLE);
            fragment.txtRunBall.setVisibility(View.VISIBLE);

            // TEAM_NAME takes precedence over PLAYER_DETAILS, and this branch also needs
            // IMAGE_URL, RUNS and OVERS or getString throws and no wheel is drawn; RUNS "145" with
            // OVERS "20" shows "145 (20)".
            if (jsonObject.has("TEAM_NAME")) {
                AppHelper.loadImageWithPlaceholder(fragment.getActivity(), fragment.profileImage, jsonObject.getString("IMAGE_URL"), R.drawable.fixture_blue_team);
                fragment.txtName.setText(jsonObject.getString("TEAM_NAME"));
                fragment.filterName.setText(jsonObject.getString("TEAM_NAME"));
                fragment.txtRunBall.setText(jsonObject.getString("RUNS") + " (" + jsonObject.getString("OVERS") + ")");
            } else if (jsonObject.has("PLAYER_DETAILS")) {
                JSONArray playerArray = jsonObject.getJSONArray("PLAYER_DETAILS");

                if (playerArray.length() > 0) {
                    // Exactly one player fills the header; two or more hide it and label the
                    // filter "Players".
                    if (playerArray.length() == 1) {
                        Player p = new Player(playerArray.getJSONObject(0));
                        AppHelper.loadImageWithPlaceholder(fragment.getActivity(), fragment.profileImage, p.getImageUrl(), R.drawable.default_dp);
                        fragment.txtName.setText(p.getFullName());
                        fragment.txtRunBall.setText(p.getRuns() + " (" + p.getBalls() + ")");
                        fragment.filterName.setText(p.getFullName());
                    }
                    else {
                        fragment.profileImage.setVisibility(View.INVISIBLE);
                        fragment.txtName.setVisibility(View.INVISIBLE);
                        fragment.txtRunBall.setVisibility(View.INVISIBLE);
                        fragment.filterName.setText("Players");
                    }

                } else {
                    // An empty player array hides the header and clears the label.
                    fragment.profileImage.setVisibility(View.INVISIBLE);
                    fragment.txtRunBall.setVisibility(View.INVISIBLE);
                    fragment.txtName.setVisibility(View.INVISIBLE);
                    fragment.filterName.setText("");
                }
            } else {
                // With neither key present, the header is hidden and the label reads "Teams".
                fragment.profileImage.setVisibility(View.INVISIBLE);
                fragment.txtRunBall.setVisibility(View.INVISIBLE);
                fragment.txtName.setVisibility(View.INVISIBLE);
                fragment.filterName.setText("Teams");
            }

            // A missing array throws here, leaving balls empty from the clear above.
            JSONArray wagonArray = jsonObject.getJSONArray("WAGON_WHEEL_DETAILS");

            for (int i = 0; i < wagonArray.length(); i++) {
                JSONObject jsonObject1 = wagonArray.getJSONObject(i);
                ScoringPoint scoringPoint = new ScoringPoint(jsonObject1);
                // boundaries are pushed out to the edge of the wheel along the same angle
                if(scoringPoint.getRuns().equals("4") || scoringPoint.getRuns().equals("6")) {
                    // atan2 takes x first, so the angle is measured from the y axis; the sine and
                    // cosine below then keep the direction and set the length to
                    // AppHelper.retryInterval; a point (3, 4) gives 36.87°, becoming (0.6, 0.8)
                    // times that value.
                    double angle = (180* Math.atan2(scoringPoint.xAxis, scoringPoint.yAxis))/Math.PI;
                    scoringPoint.xAxis = AppHelper.retryInterval * Math.sin((angle * Math.PI)/180);
                    scoringPoint.yAxis = AppHelper.retryInterval * Math.cos((angle * Math.PI)/180);
                }

                fragment.balls.add(scoringPoint);
            }

            // With no points, drawWagon is skipped.
            if (fragment.balls.size() > 0) {
                fragment.drawWagon(fragment.balls);
            }
        } catch (Exception e) {
            Log.e("error =",e.getMessage());
        }
    }

    @Override
    public void onError(String result) {
        // Only logged; the views keep whatever they showed before.
        Log.e("error",result);
    }

    @Override
    public void onMessage(String result) {
        Log.e("error",result);
    }

}
