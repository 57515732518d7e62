/*
 * Fills GoForTossFragment's header from the match-details reply and starts the countdown to the
 * match start. The header shows both teams' names and logos, the match number, the tournament
 * name, the match time and the level. Error and message replies are only passed to the fragment's
 * logError.
 */
package com.brinerio.gsem.tournamentMatch;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class GoForTossTeamsCallback implements ResponseListener {
  final GoForTossFragment fragment;

  GoForTossTeamsCallback(GoForTossFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onMessage(String message) {
    this.fragment.logError(message);
  }

  @Override
  public void onSuccess(JSONObject response) throws JSONException {
    // Any missing key makes its getter throw JSONException, which onSuccess declares, so every
    // view after the failing read is left unset.
    JSONObject data = response.getJSONObject("XSCData");
    JSONObject teamA = data.getJSONObject("TEAM_A");
    JSONObject teamB = data.getJSONObject("TEAM_B");
    // team ids are read but not used
    teamA.getInt("TEAM_ID");
    // TEAM_ID and MATCH_TEAM_ID must still be present and numeric, because getInt throws otherwise
    // and stops the update.
    teamA.getInt("MATCH_TEAM_ID");
    this.fragment.txtTeamA.setText(teamA.getString("TEAM_NAME"));
    AppHelper.loadImageWithPlaceholder(this.fragment.getContext(), this.fragment.imgTeamA, teamA.getString("IMAGE_URL"), R.drawable.no_team_image_icon_blue);
    teamB.getInt("TEAM_ID");
    teamB.getInt("MATCH_TEAM_ID");
    this.fragment.txtTeamB.setText(teamB.getString("TEAM_NAME"));
    AppHelper.loadImageWithPlaceholder(this.fragment.getContext(), this.fragment.imgTeamB, teamB.getString("IMAGE_URL"), R.drawable.no_team_image_icon_blue);
    String matchNumber = data.getString("MATCH_NUMBER");
    String tournamentName = data.getString("NAME");
    String matchDate = data.getString("MATCH_DATE");
    String matchTime = data.getString("MATCH_TIME");
    String matchLevel = data.getString("MATCH_LEVEL");
    // Joined as date, one space, then time, and assigned before startCountdown runs; keep that
    // order.
    this.fragment.matchStartTime = matchDate + " " + matchTime;
    this.fragment.startCountdown();
    // The time label shows only MATCH_TIME. The date reaches only matchStartTime and the
    // countdown.
    this.fragment.txtTime.setText(matchTime);
    this.fragment.txtMatchNo.setText(matchNumber);
    this.fragment.txtTournName.setText(tournamentName);
    this.fragment.txtLevel.setText(matchLevel);
  }

  @Override
  public void onError(String message) {
    this.fragment.logError(message);
  }
}
