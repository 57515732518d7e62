/*
 * Fills MatchDrawDialogFragment's header from a match-details response, taking team names, logos
 * and run strings from XSCData's MATCH_DETAILS and SCORE_DETAILS. The super-over button is shown
 * only when the response allows it and the stored sp_is_admin flag is true. Team A's TEAM_ID is
 * written to the fragment's matchStatus field and team B's to winnerName. A missing key throws
 * JSONException, which is caught and printed. Because every lookup except CAN_SUPEROVER comes
 * before the first view update, a failure leaves the views untouched, though fields already
 * assigned keep their new values.
 */
package com.brinerio.gsem.tournamentMatch;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class MatchDetailsCallback implements ResponseListener {
    final MatchDrawDialogFragment fragment;
    /**
     * Only read for the sp_is_admin flag, which defaults to false when absent.
     */
    final SharedPreferences preferences;

    MatchDetailsCallback(MatchDrawDialogFragment matchDrawDialogFragment, SharedPreferences sharedPreferences) {
        fragment = matchDrawDialogFragment;
        preferences = sharedPreferences;
    }

    @Override
    public void onMessage(String message) {
        Log.e("onError", "result" + message);
    }

    @Override
    public void onSuccess(JSONObject result) {
        Log.e("success", "json" + result);
        try {
            JSONObject jsonObject = result.getJSONObject("XSCData");
            JSONObject matchDetails = jsonObject.getJSONObject("MATCH_DETAILS");

            JSONObject teamADetails = matchDetails.getJSONObject("TEAM_A");
            JSONObject teamBDetails = matchDetails.getJSONObject("TEAM_B");

            // Set the team ids
            fragment.matchStatus = teamADetails.getString("TEAM_ID");
            String teamAName = teamADetails.getString("TEAM_NAME");
            String teamAImage = teamADetails.getString("IMAGE_URL");

            // Team B's id is also kept as a string, in winnerName rather than in a field named for
            // ids.
            fragment.winnerName = teamBDetails.getString("TEAM_ID");
            String teamBName = teamBDetails.getString("TEAM_NAME");
            String teamBImage = teamBDetails.getString("IMAGE_URL");


            JSONObject scoreDetails = jsonObject.getJSONObject("SCORE_DETAILS");
            JSONObject teamAScore = scoreDetails.getJSONObject("TEAM_A");
            JSONObject teamBScore = scoreDetails.getJSONObject("TEAM_B");
            String teamAScoreString = teamAScore.getString("RUN_STR");
            String teamBScoreString = teamBScore.getString("RUN_STR");
            // RESULT is read and discarded, but a response without it still throws here, before
            // any view is set.
            scoreDetails.getString("RESULT");

            AppHelper.loadImageWithPlaceholder(fragment.getContext(), fragment.teamAImage, teamAImage, R.drawable.no_team_image_icon_blue);
            AppHelper.loadImageWithPlaceholder(fragment.getContext(), fragment.teamBImage, teamBImage, R.drawable.no_team_image_icon_blue);
            fragment.teamAName.setText(teamAName);
            fragment.teamBName.setText(teamBName);
            fragment.teamAScore.setText(teamAScoreString);
            fragment.teamBScore.setText(teamBScoreString);
            // Hiding the button first means a reload that no longer allows a super over also
            // removes a button shown earlier.
            fragment.btnSuperOver.setVisibility(View.GONE);
            // A missing CAN_SUPEROVER leaves the button hidden. For example, CAN_SUPEROVER true
            // with sp_is_admin false keeps it GONE, and only true with true shows it.
            if (scoreDetails.has("CAN_SUPEROVER")) {
                boolean superOver = scoreDetails.getBoolean("CAN_SUPEROVER");
                boolean isAdmin = preferences.getBoolean("sp_is_admin", false);
                if (superOver && isAdmin) {
                    fragment.btnSuperOver.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String message) {
        Log.e("onFail", "result" + message);
    }
}
