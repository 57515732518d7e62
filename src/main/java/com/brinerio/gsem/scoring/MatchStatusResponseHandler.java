/*
 * Reacts to a match-status reply by relabelling ScoreActivity's score action button. For a
 * finished tournament with no awards issued, it also opens ActivityTournMatchFlow to choose them.
 * Only onSuccess acts; onMessage and onError ignore their input.
 */
package com.brinerio.gsem.scoring;

import android.content.Intent;
import android.widget.Button;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.tournamentMatch.ActivityTournMatchFlow;

import org.json.JSONException;
import org.json.JSONObject;

class MatchStatusResponseHandler implements ResponseListener {
    final ScoreActivity activity;

    MatchStatusResponseHandler(ScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String result) {
    }

    @Override
    public void onSuccess(JSONObject result) {
        try {
            String status = result.getString("XSCStatus");
            // XSCData is read before the status check, so a reply without it throws JSONException
            // even when the status is not "0". That exception is only printed.
            JSONObject data = result.getJSONObject("XSCData");
            // The status and both flags are compared as text. false/false and true/true both label
            // the button COMPLETED. true/false labels it CHOOSE AWARDS and starts the award flow
            // with tournId and flag "TournamentAward". false/true matches no branch and leaves the
            // button unchanged.
            if (status.equals("0")) {
                if ("false".equals(data.getString("TOURNAMENT_COMPLETED")) && "false".equals(data.getString("AWARD_ISSUED"))) {
                    Button b = this.activity.scoreActionButton;
                    b.setText("COMPLETED");
                } else if ("true".equals(data.getString("TOURNAMENT_COMPLETED")) && "false".equals(data.getString("AWARD_ISSUED"))) {
                    Button b = this.activity.scoreActionButton;
                    b.setText("CHOOSE AWARDS");
                    Intent intent = new Intent(activity.getApplicationContext(), ActivityTournMatchFlow.class);
                    intent.putExtra("tournId", activity.tournamentId);
                    intent.putExtra("flag", "TournamentAward");
                    activity.startActivity(intent);
                } else if ("true".equals(data.getString("TOURNAMENT_COMPLETED")) && "true".equals(data.getString("AWARD_ISSUED"))) {
                    Button b = this.activity.scoreActionButton;
                    b.setText("COMPLETED");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String result) {
    }
}
