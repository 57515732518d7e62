/*
 * Response listener that routes a dashboard match intent once the server describes the match.
 * Quick matches of type MATCH open scoring for the assigned scorer or the toss flow, and every
 * other match goes back to handleScoreIntent with the same intent. The activity's
 * scoreActivityEnabled flag, reset by a delayed task, keeps scoring from relaunching right away.
 */
package com.brinerio.gsem;

import android.content.Intent;
import android.os.Handler;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.scoring.ScoreActivity;
import com.brinerio.gsem.tournamentMatch.ActivityTournMatchFlow;

import org.json.JSONObject;

class MatchResultCallback implements ResponseListener {
  final TabbedDashboardActivity activity;

  final Intent intent;

  final int matchId;

  MatchResultCallback(TabbedDashboardActivity activity, Intent intent, int matchId) {
    this.activity = activity;
    this.intent = intent;
    this.matchId = matchId;
  }

  @Override
  public void onMessage(String message) {

  }

  @Override
  public void onSuccess(JSONObject response) {
    try {
      JSONObject datas = response.getJSONObject("XSCData");
      String matchType = datas.getString("MATCH_TYPE");
      boolean canToss = datas.getBoolean("CAN_TOSS");
      String SNOTestMatchId = datas.getString("MATCH_ID");
      // A missing USER_ID throws here, so the catch below drops the response before any screen
      // opens.
      datas.getString("USER_ID");
      boolean quickMatch = datas.getBoolean("QUICK_MATCH");
      String stepName = intent.getStringExtra("stepName");
      // Only quick matches of type MATCH branch further. Everything else goes to
      // handleScoreIntent.
      if(matchType.equalsIgnoreCase("MATCH") && quickMatch){
        // A null stepName extra throws here and the catch absorbs it, so nothing opens.
        if(stepName.equalsIgnoreCase("SCORE_BOARD")){
          if (activity.scoreActivityEnabled) {
            // The scorerId extra is turned into text before comparing, so userId "42" matches
            // scorerId 42; a missing extra becomes "0".
            if((activity.userId).equals(intent.getIntExtra("scorerId",0)+"")){
              if (activity.scoringDialog !=null)
                activity.scoringDialog.dismiss();
              Intent mainIntent = new Intent(activity.getApplicationContext(), ScoreActivity.class);
              mainIntent.putExtra("MATCH_ID", matchId);
              activity.startActivityForResult(mainIntent, 53772);
              activity.scoreActivityEnabled = false;
              // block repeated launches for a few seconds
              Handler handler = new Handler();
              // The Handler binds to the calling thread's Looper; the flag returns to true after
              // 6000 ms.
              handler.postDelayed(() -> activity.scoreActivityEnabled = true, 6000);
            }
          } else {
            // While the flag is off, a SCORE_BOARD response only turns it back on, so the next
            // such response can launch scoring.
            activity.scoreActivityEnabled = true;
          }
        } else {
          if(canToss){
            Intent mainIntent = new Intent(activity.getApplicationContext(), ActivityTournMatchFlow.class);
            // A non-numeric MATCH_ID throws NumberFormatException here, and the catch below
            // swallows it.
            mainIntent.putExtra("matchId", Integer.parseInt(SNOTestMatchId));
            mainIntent.putExtra("tournId", "0");
            mainIntent.putExtra("flag", "QuickMatch");
            mainIntent.putExtra("matchStartTime", intent.getStringExtra("startTime"));
            activity.startActivity(mainIntent);
          }
        }
      } else {
        activity.handleScoreIntent(intent);
      }
    } catch (Exception e) {
      // malformed responses are ignored
    }
  }

  @Override
  public void onError(String message) {

  }
}
