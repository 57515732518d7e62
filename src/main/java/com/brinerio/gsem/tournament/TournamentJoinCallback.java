/*
 * Handles the server reply to a tournament join request: every outcome hides the activity's
 * progress indicator, and a successful reply decides whether to warn the user or open the join
 * dialog. The reply's XSCData object is kept on the activity as teamListJson and also passed whole
 * to the dialog as TEAM_LIST.
 */
package com.brinerio.gsem.tournament;

import android.support.v4.app.DialogFragment;

import android.os.Bundle;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.tournamentJoin.TournamentJoinParentFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TournamentJoinCallback implements ResponseListener {
  final TournamentDetailsViewActivity activity;
  final int tournamentId;

  TournamentJoinCallback(TournamentDetailsViewActivity activity, int tournamentId) {
    this.activity = activity;
    this.tournamentId = tournamentId;
  }

  @Override
  public void onMessage(String response) {
    activity.setProgressVisible(false);
  }

  @Override
  public void onError(String runtimeException) {
    activity.setProgressVisible(false);
  }

  @Override
  public void onSuccess(JSONObject response) {
    activity.setProgressVisible(false);
    try {

      // Stored before any check, so the activity holds the new team data even when a later key is
      // missing and handling stops in the catch.
      activity.teamListJson = response.getJSONObject("XSCData");

      boolean isExceeded = activity.teamListJson.getBoolean("TEAM_EXCEED");
      boolean isJoined = activity.teamListJson.getBoolean("TEAM_JOINED");

      // TEAM_JOINED takes precedence over TEAM_EXCEED: when both are true only the already-joined
      // toast shows.
      if (isJoined || isExceeded) {
        if (isJoined) {
          Toast.makeText(activity.getApplicationContext(), "You already joined this tournament", Toast.LENGTH_SHORT).show();
        } else {
          Toast.makeText(activity.getApplicationContext(), "This tournament already fixed", Toast.LENGTH_SHORT).show();
        }
      } else {
        JSONArray teamListArray = activity.teamListJson.getJSONArray("TEAM_LIST");
        // An empty TEAM_LIST means the user has no team to enter, so the create-team toast shows
        // instead of the dialog.
        if (teamListArray.length() > 0) {

          int pinExist = activity.teamListJson.getInt("IS_PIN_EXIST");

          // Picks the dialog mode from the fee text: "50.00" opens the login join flow, while "0"
          // or "0.00" opens team selection directly; the two bundles are otherwise identical.
          if (!activity.entryFees.equalsIgnoreCase("0.00") && !activity.entryFees.equalsIgnoreCase("0")) {
            Bundle bundle = new Bundle();
            bundle.putInt("TOURNAMENT_ID", tournamentId);
            bundle.putInt("IS_PIN_EXIST", pinExist);
            bundle.putInt("PLAYER_COUNT", activity.playerCount);
            bundle.putString("TEAM_LIST", activity.teamListJson.toString());
            bundle.putString("ENTRY_FEES", activity.entryFees);
            bundle.putString("DIALOG_FLAG", "TournamentDetails");
            DialogFragment dialogFragment = TournamentJoinParentFragment.newInstance("login_join_tournament", "", bundle);
            dialogFragment.show(activity.getSupportFragmentManager(), "popup dialog");
          } else {
            Bundle bundle = new Bundle();
            bundle.putInt("TOURNAMENT_ID", tournamentId);
            bundle.putInt("IS_PIN_EXIST", pinExist);
            bundle.putInt("PLAYER_COUNT", activity.playerCount);
            bundle.putString("TEAM_LIST", activity.teamListJson.toString());
            bundle.putString("ENTRY_FEES", activity.entryFees);
            bundle.putString("DIALOG_FLAG", "TournamentDetails");
            DialogFragment dialogFragment = TournamentJoinParentFragment.newInstance("select_team_join_tournament", "", bundle);
            dialogFragment.show(activity.getSupportFragmentManager(), "popup dialog");
          }

        } else {
          activity.showToast("You don't have team, Please create team");
        }
      }

    } catch (JSONException e) {
      // A missing or mistyped key ends handling here with only a stack trace, so no dialog or
      // toast appears.
      e.printStackTrace();
    }
  }
}
