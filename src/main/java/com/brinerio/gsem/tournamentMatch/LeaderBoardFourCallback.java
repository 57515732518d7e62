/*
 * Handles the response to the fours leaderboard request. Every outcome hides the fragment's
 * progress bar and skeleton screen. On success it reads XSCData.FOUR, shows NO_OF_FOURS as three
 * single-digit views and refills the fragment's players list, which its adapter displays. It then
 * shows either the heading and list or the empty-state view.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import com.brinerio.gsem.helpers.ResponseListener;

class LeaderBoardFourCallback implements ResponseListener {
    final FragmentLeaderBoardFour fragment;

    LeaderBoardFourCallback(FragmentLeaderBoardFour fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String response) {
        fragment.progress_bar.setVisibility(View.GONE);

        fragment.skeletonScreen.hide();
    }

    @Override
    public void onSuccess(JSONObject response) {

        try {
            fragment.progress_bar.setVisibility(View.GONE);
            fragment.skeletonScreen.hide();
            // The list is cleared before parsing, so a response that fails below leaves it empty
            // rather than stale.
            fragment.players.clear();
            fragment.playerAdapter.notifyDataSetChanged();
            JSONObject jsonObject = response.getJSONObject("XSCData").getJSONObject("FOUR");
            // Pad the number of fours to three digits

            String sNo = String.valueOf(jsonObject.getInt("NO_OF_FOURS"));
            // Left-pads with zeros to three characters: 7 becomes "007" and 42 becomes "042",
            // while three-digit counts pass unchanged.
            if(sNo.length()==0)
            {
                sNo="000";
            }else if(sNo.length()==1)
            {
                sNo="00"+sNo;

            }else if(sNo.length()==2)
            {
                sNo="0"+sNo;

            }

            // Digits fill the views from right to left, so "042" puts 2 in Three, 4 in Two and 0
            // in One. This inner catch keeps a failed digit update from skipping the player list
            // below.
            try {
                fragment.noOfFoursThree.setText(String.valueOf(sNo.charAt(2)));
                fragment.noOfFoursTwo.setText(String.valueOf(sNo.charAt(1)));
                fragment.noOfFoursOne.setText(String.valueOf(sNo.charAt(0)));
            } catch (Exception e) {
                e.printStackTrace();
            }

            JSONArray innings = jsonObject.getJSONArray("FOUR_DETAILS");

            if (innings.length() > 0) {
                for (int i = 0; i < innings.length(); i++) {
                    JSONObject playerObject = innings.getJSONObject(i);
                    // Each FOUR_DETAILS entry becomes a PlayerSixStats row in the list the adapter
                    // shows, and the adapter is notified once after the loop.
                    fragment.players.add(new PlayerSixStats(playerObject));
                }
                fragment.playerAdapter.notifyDataSetChanged();
                fragment.no_value.setVisibility(View.GONE);
                fragment.headingLayout.setVisibility(View.VISIBLE);
                fragment.playerDetailsRecycler.setVisibility(View.VISIBLE);

            } else {

                fragment.no_value.setVisibility(View.VISIBLE);
                fragment.headingLayout.setVisibility(View.GONE);
                fragment.playerDetailsRecycler.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String error) {
        fragment.progress_bar.setVisibility(View.GONE);

        fragment.skeletonScreen.hide();
    }
}
