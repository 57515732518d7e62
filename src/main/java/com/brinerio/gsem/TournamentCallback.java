/*
 * Response listener that opens tournament management when the server returns a tournament id;
 * otherwise it tells the user, based on isAdmin, how a tournament gets created and resets the
 * dashboard's pending state.
 */
package com.brinerio.gsem;

import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.tournament.TournamentManageFrag;

import org.json.JSONException;
import org.json.JSONObject;

class TournamentCallback implements ResponseListener {
  final TabbedDashboardActivity activity;

  TournamentCallback(TabbedDashboardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onMessage(String message) {
  }

  @Override
  public void onSuccess(JSONObject response) throws JSONException {
    // A missing XSCData throws JSONException out of onSuccess to its caller.
    JSONObject datas = response.getJSONObject("XSCData");
    if(datas.has("TOURNAMENT_ID")) {
      int tournamentId = datas.getInt("TOURNAMENT_ID");
      // The int id is passed as text, so 15 becomes "15".
      activity.replaceFragment(TournamentManageFrag.newInstance(tournamentId + "", "admin", "profile"), false);
    } else {
      Toast.makeText(activity.getApplicationContext(), activity.isAdmin?"You can create your tournament from menu":"Contact admin to create tournament", Toast.LENGTH_LONG).show();
      activity.resetPendingState();
    }
  }

  @Override
  public void onError(String message) {
  }
}
