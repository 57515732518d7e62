/*
 * Handles the full score card reply for ViewFullScoreCardFrag. onSuccess reads team names and
 * images from XSCData.MATCH_DETAILS, and runs, wickets and the result text from
 * XSCData.SCORE_DETAILS, then fills the fragment's views. The super over button is hidden first
 * and shown only when the reply allows a super over and the stored sp_is_admin flag is true.
 * Messages and errors are only logged.
 */
package com.brinerio.gsem.match;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class FullScoreCardCallback implements ResponseListener {
    final ViewFullScoreCardFrag frag;
    final SharedPreferences preferences;

    FullScoreCardCallback(ViewFullScoreCardFrag frag, SharedPreferences preferences) {
        this.frag = frag;
        this.preferences = preferences;
    }

    @Override
    public void onMessage(String message) {
        Log.e("onError", "result" + message);
    }

    @Override
    public void onSuccess(JSONObject result) {
        Log.e("success", "json" + result);

        try {
            // Every key is read with a throwing getter, and all reads come before the first view
            // update. A missing key therefore logs the exception and changes no view.
            JSONObject xscData = result.getJSONObject("XSCData");
            JSONObject matchDetails = xscData.getJSONObject("MATCH_DETAILS");
            JSONObject teamA = matchDetails.getJSONObject("TEAM_A");
            JSONObject teamB = matchDetails.getJSONObject("TEAM_B");
            String teamAId = teamA.getString("TEAM_ID");
            String teamAName = teamA.getString("TEAM_NAME");
            String teamAImage = teamA.getString("IMAGE_URL");
            String teamBId = teamB.getString("TEAM_ID");
            String teamBName = teamB.getString("TEAM_NAME");
            String teamBImage = teamB.getString("IMAGE_URL");

            JSONObject scoreDetails = xscData.getJSONObject("SCORE_DETAILS");
            JSONObject scoreDetailsTeamA = scoreDetails.getJSONObject("TEAM_A");
            JSONObject scoreDetailsTeamB = scoreDetails.getJSONObject("TEAM_B");
            // Scores are shown as runs/wickets; RUNS 142 and WICKETS 6 give "142/6".
            String teamARuns = scoreDetailsTeamA.getString("RUNS") + "/" + scoreDetailsTeamA.getString("WICKETS");
            String teamBRuns = scoreDetailsTeamB.getString("RUNS") + "/" + scoreDetailsTeamB.getString("WICKETS");
            String result_m = scoreDetails.getString("RESULT");

            AppHelper.loadImageWithPlaceholder(frag.getContext(), frag.teamA_img, teamAImage, R.drawable.no_team_image_icon_blue);
            AppHelper.loadImageWithPlaceholder(frag.getContext(), frag.teamB_img, teamBImage, R.drawable.no_team_image_icon_blue);

            frag.txt_teamOneName.setText(teamAName);
            frag.txt_teamTwoName.setText(teamBName);
            frag.fst_teamScore.setText(teamARuns);
            frag.snd_temScore.setText(teamBRuns);
            frag.won_team.setText(result_m);

            // Hiding first means the button stays hidden unless this reply enables it.
            frag.btnSuperOver.setVisibility(View.GONE);

            // A reply without CAN_SUPEROVER, or a user whose sp_is_admin preference is absent or
            // false, leaves the button hidden.
            if (scoreDetails.has("CAN_SUPEROVER")) {
                if (scoreDetails.getBoolean("CAN_SUPEROVER") && preferences.getBoolean("sp_is_admin", false)) {
                    frag.btnSuperOver.setVisibility(View.VISIBLE);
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
