/*
 * Handles the reply to a create-match request for a FragmentQuickMatchSelectTeam. Each of the
 * three callbacks makes the createMatch button clickable again and hides createMatchProgress, and
 * a successful reply may pass the new match id to the team's listener.
 */
package com.brinerio.gsem.match;

import android.util.Log;
import android.view.View;

import org.json.JSONObject;

import com.brinerio.gsem.helpers.ResponseListener;

class CreateMatchCallback implements ResponseListener {

  final FragmentQuickMatchSelectTeam team;

  CreateMatchCallback(FragmentQuickMatchSelectTeam team) {
    this.team = team;
  }

  @Override public void onMessage(String result) {
    team.createMatch.setClickable(true);
    team.createMatchProgress.setVisibility(View.GONE);

    Log.e("onError", "result" + result);
  }

  @Override public void onSuccess(JSONObject response) {
    try {
      team.createMatch.setClickable(true);
      team.createMatchProgress.setVisibility(View.GONE);

      // A missing XSCStatus or XSCData key, or a value that is not an integer, throws into the
      // catch below, so the listener is not called; the button was already re-enabled above.
      int status = response.getInt("XSCStatus");
      // Only status 0 is acted on. XSCData becomes createdMatchId and is passed to the listener when
      // one is set.
      if (status == 0) {
        team.createdMatchId = response.getInt("XSCData");
        if (team.listener != null) {
          team.listener.onTeamSelected(team.createdMatchId);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override public void onError(String result) {
    team.createMatch.setClickable(true);
    team.createMatchProgress.setVisibility(View.GONE);

    Log.e("onFail", "result" + result);
  }
}
