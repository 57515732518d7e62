/*
 * Fills the leaderboard fragment's sixes section from a response. It splits the total sixes into
 * three digit views and rebuilds the player list from SIX_DETAILS, showing either the list and
 * heading or the empty view. Every callback hides the progress bar and skeleton, so the loading
 * indicators go away on success, error or message.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

class SixesResponseHandler implements ResponseListener {

    final FragmentLeaderBoardSix fragment;

    SixesResponseHandler(final FragmentLeaderBoardSix fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onMessage(String str) {

        fragment.progress_bar.setVisibility(View.GONE);
        fragment.skeletonScreen.hide();
    }

    @Override
    public void onSuccess(final JSONObject json) {

        try {

            fragment.progress_bar.setVisibility(View.GONE);
            fragment.skeletonScreen.hide();

            // The old rows are cleared and the adapter notified before parsing, so a failed parse
            // leaves an empty list rather than stale rows.
            fragment.players.clear();
            fragment.playerAdapter.notifyDataSetChanged();

            final JSONObject data = json.getJSONObject("XSCData");
            final JSONObject six = data.getJSONObject("SIX");

            // The count is left-padded to three characters: 7 becomes "007", 42 becomes "042", and
            // 123 stays as it is.
            String numberOfSix = String.valueOf(six.getInt("NO_OF_SIXES"));

            if (numberOfSix.length() == 0) {
                numberOfSix = "000";
            } else if (numberOfSix.length() == 1) {
                numberOfSix = "00" + numberOfSix;
            } else if (numberOfSix.length() == 2) {
                numberOfSix = "0" + numberOfSix;
            }

            // Index 0 goes to noOfSixesOne, 1 to noOfSixesTwo and 2 to noOfSixesThree. The inner
            // try keeps a failure here from skipping the player list below.
            try {
                fragment.noOfSixesThree.setText(String.valueOf(numberOfSix.charAt(2)));
                fragment.noOfSixesTwo.setText(String.valueOf(numberOfSix.charAt(1)));
                fragment.noOfSixesOne.setText(String.valueOf(numberOfSix.charAt(0)));
            } catch (Exception e) {
                e.printStackTrace();
            }

            final JSONArray playerSixDetails = six.getJSONArray("SIX_DETAILS");

            // An empty SIX_DETAILS array shows the no_value view and hides the heading and the
            // list.
            if (playerSixDetails.length() > 0) {

                for (int index = 0; index < playerSixDetails.length(); index++) {

                    final JSONObject player = playerSixDetails.getJSONObject(index);
                    fragment.players.add(new PlayerSixStats(player));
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
    public void onError(String str) {

        fragment.progress_bar.setVisibility(View.GONE);
        fragment.skeletonScreen.hide();
    }
}
