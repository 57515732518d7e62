/*
 * Handles the server reply for completing a toss. Every outcome turns off the loading state. On
 * success it records the toss in preferences, starts SecondaryActivity with the match and team
 * extras, tells the app the toss is done and closes this activity.
 */
package com.brinerio.gsem.tournamentMatch;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.brinerio.gsem.SecondaryActivity;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class TournMatchFlowCallback implements ResponseListener {
    final ActivityTournMatchFlow activity;

    TournMatchFlowCallback(ActivityTournMatchFlow activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String errMessage) {
        activity.setLoading(false);
    }


    @Override
    public void onSuccess(JSONObject jsonResult) {
        activity.setLoading(false);
        SharedPreferences.Editor editor = activity.preferences.edit();
        // The key is per match, so match 42 stores TOSS_COMPLETED_42 = true.
        editor.putBoolean("TOSS_COMPLETED_" + activity.matchId, true);
        editor.apply();
        Intent intent = new Intent(activity.getApplicationContext(), SecondaryActivity.class);
        intent.putExtra("MATCH_ID", activity.matchId);
        intent.putExtra("TEAM A", activity.scorecard.getSelectedMatchTeamId());
        // TEAM B gets the toss loser's match team id when batting was chosen, and the toss
        // winner's otherwise.
        intent.putExtra("TEAM B", activity.scorecard.isBatChosen() ? activity.scorecard.getTossLossMatchTeamId() : activity.scorecard.getTossWonMatchTeamId());
        intent.putExtra("TEAM_A_NAME", activity.scorecard.getTeamAName());
        intent.putExtra("TEAM_B_NAME", activity.scorecard.getTeamBName());
        intent.putExtra("TEAMWON_ID", activity.scorecard.getMatchTeamAId());
        intent.putExtra("page_type", 169);
        activity.startActivity(intent);
        try {
            // Both branches report the toss as completed; the quick-match branch also sends a
            // local UPDATE_PROFILE_MATCH broadcast with a REFRESH extra. Any exception here,
            // including a null flag, skips finish and leaves this activity open.
            if (activity.flag.equals(activity.quickMatchFlag)) {
                activity.app.sendQuickMatchTossCompleted(activity.matchId);
                Intent mRefresh = new Intent("UPDATE_PROFILE_MATCH");
                mRefresh.putExtra("REFRESH", "refreshmatches");
                LocalBroadcastManager.getInstance(activity.getApplicationContext()).sendBroadcast(mRefresh);

            } else {
                activity.app.sendQuickMatchTossCompleted(activity.matchId);
            }
            activity.finish();
        } catch (Exception e) {
            Log.e(activity.TAG, "exc" + e);
        }

    }

    @Override
    public void onError(String errFlag) {
        activity.setLoading(false);
    }
}
