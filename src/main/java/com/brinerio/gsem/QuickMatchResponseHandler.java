/*
 * Picks a screen from MATCH_TYPE, CAN_TOSS, MATCH_ID and QUICK_MATCH in the fetched match and from
 * the stepName of the intent that started the fetch. At the SCORE_BOARD step only the scorer gets
 * through, and the activity's canOpenScoring flag limits how often ScoreActivity opens. At other
 * steps the match flow opens only when a toss is allowed. Any exception is swallowed.
 */
package com.brinerio.gsem;

import android.content.Intent;
import android.os.Handler;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.scoring.ScoreActivity;
import com.brinerio.gsem.tournamentMatch.ActivityTournMatchFlow;

import org.json.JSONObject;

/**
 * After a match is fetched, this opens scoring or the toss flow for quick matches. Any other match
 * goes to handleScoreIntent.
 */
class QuickMatchResponseHandler implements ResponseListener {
    final SecondaryActivity activity;
    final Intent intent;
    /**
     * Sent to ScoreActivity as its MATCH_ID extra.
     */
    final int position;

    QuickMatchResponseHandler(SecondaryActivity activity,
                              Intent intent,
                              int position) {
        this.activity = activity;
        this.intent = intent;
        this.position = position;
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            JSONObject jsonObject = response.getJSONObject("XSCData");
            String matchType = jsonObject.getString("MATCH_TYPE");
            boolean showToss = jsonObject.getBoolean("CAN_TOSS");
            String matchId = jsonObject.getString("MATCH_ID");
            boolean quickMatch = jsonObject.getBoolean("QUICK_MATCH");
            String stepName = intent.getStringExtra("stepName");

            if (matchType.equalsIgnoreCase("MATCH") && quickMatch) {
                if (stepName.equalsIgnoreCase("SCORE_BOARD")) {
                    int scorerId = intent.getIntExtra("scorerId", 0);
                    // canOpenScoring is cleared here and a Handler sets it back after 6000 ms, so
                    // repeated replies within 6 seconds open ScoreActivity only once.
                    if (activity.canOpenScoring) {
                        // Users other than the scorer return here without touching the flag.
                        if (!activity.userId.equals(scorerId + ""))
                            return;
                        activity.canOpenScoring = false;
                        // new Handler() binds to the calling thread's Looper, so this must run on
                        // a thread that has one, such as the main thread.
                        Handler handler = new Handler();
                        handler.postDelayed(() -> activity.canOpenScoring = true, 6000);

                        if (activity.scoringDialog != null) {
                            activity.scoringDialog.dismiss();
                        }
                        Intent tossIntent = new Intent(activity.getApplicationContext(), ScoreActivity.class);
                        tossIntent.putExtra("MATCH_ID", position);
                        // 53772 is the request code the activity receives back with the result.
                        activity.startActivityForResult(tossIntent, 53772);
                    }
                } else if (showToss) {
                    Intent matchFlowIntent = new Intent(activity.getApplicationContext(), ActivityTournMatchFlow.class);
                    // MATCH_ID arrives as a string and is parsed; a non-numeric value throws and
                    // nothing opens, while tournId is sent as the string "0".
                    matchFlowIntent.putExtra("matchId", Integer.parseInt(matchId));
                    matchFlowIntent.putExtra("tournId", "0");
                    matchFlowIntent.putExtra("flag", "QuickMatch");
                    matchFlowIntent.putExtra("matchStartTime", intent.getStringExtra("startTime"));
                    activity.startActivity(matchFlowIntent);
                }
            }else{
                // Non-quick matches and types other than MATCH go back to the activity with the
                // original intent.
                activity.handleScoreIntent(intent);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(String message) {

    }
}
