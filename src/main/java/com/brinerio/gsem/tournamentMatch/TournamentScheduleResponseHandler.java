/*
 * Loads the schedule screen from a response. The tournament start and end dates are parsed with
 * startEndParser and reformatted for display. When fragment.matchId is not 0 the existing match's
 * details are read; otherwise only the team list is read. The first two teams' names and images
 * are then stored before populateMatchViews draws everything. Any exception in onSuccess is
 * printed and ends the run before populateMatchViews.
 */
package com.brinerio.gsem.tournamentMatch;

import android.util.Log;

import java.text.ParseException;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

import com.brinerio.gsem.helpers.ResponseListener;

class TournamentScheduleResponseHandler implements ResponseListener {
  final TournamentScheduleFragment fragment;

  TournamentScheduleResponseHandler(TournamentScheduleFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onMessage(String message) {
    Log.e("onError", "result" + message);
  }

  @Override
  public void onSuccess(JSONObject response) {
        try {

        JSONArray teamsObj ;
        JSONObject matchDtlObj ;

        JSONObject response_data = response.getJSONObject("XSCData");
        fragment.endDateText = response_data.getString("END_DATE");
        fragment.startDateText =  response_data.getString("START_DATE");
        // If either date fails to parse, the fragment's earlier Date values are formatted below
        // instead.
        try {
            fragment.startDate = fragment.startEndParser.parse(fragment.startDateText);
            fragment.endDate = fragment.startEndParser.parse(fragment.endDateText);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        fragment.startDateText = fragment.displayDateFormat.format(fragment.startDate);
        fragment.endDateText = fragment.displayDateFormat.format(fragment.endDate);


        if(fragment.matchId != 0) {
        matchDtlObj = response_data.getJSONObject("MATCH_DETAILS");
        fragment.matchStatus = matchDtlObj.getString("MATCH_STATUS");
        // isScheduled is kept as the text 'true' or 'false', not as a boolean.
        fragment.isScheduled = "true";
        teamsObj = matchDtlObj.getJSONArray("TEAMS");
        fragment.matchTimeText = matchDtlObj.getString("TIME");
        fragment.matchDateText = matchDtlObj.getString("DATE");

        try {
            fragment.defaultDate = fragment.startEndParser.parse(fragment.matchDateText);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(fragment.defaultDate);

            fragment.currentDay = calendar.get(Calendar.DAY_OF_MONTH);
            // Calendar months count from 0, so adding 1 gives 1 to 12; a March date gives MONTH 2
            // and currentMonth 3.
            fragment.currentMonth = calendar.get(Calendar.MONTH) + 1;
            fragment.currentYear = calendar.get(Calendar.YEAR);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            fragment.parsedDefaultDate = fragment.timeFormatSeconds.parse(fragment.matchTimeText);

            Calendar cal = Calendar.getInstance();
            cal.setTime(fragment.parsedDefaultDate);
            // HOUR_OF_DAY gives the 24-hour hour, so a time of 6:30 PM yields 18 and 30.
            fragment.selectedHour = cal.get(Calendar.HOUR_OF_DAY);
            fragment.selectedMinute = cal.get(Calendar.MINUTE);
        }catch (ParseException e){
            e.printStackTrace();
        }

        fragment.groundNameText = matchDtlObj.getString("ADDRESS");
        fragment.scorerName = matchDtlObj.getString("SCORER_NAME");


        // Scorer and ground ids are read only for matches not marked ABANDONED in any letter case;
        // for abandoned matches the fragment keeps its previous values.
        if (!fragment.matchStatus.equalsIgnoreCase("ABANDONED")) {
            fragment.scorerId = matchDtlObj.getInt("SCORER");
            fragment.groundId = matchDtlObj.getString("GROUND_ID");
        }
        }else {
        fragment.isScheduled = "false";
        teamsObj = response_data.getJSONArray("TEAMS");
        }
        // Both paths need at least two entries in TEAMS. With fewer, getJSONObject throws and the
        // catch below skips populateMatchViews.
        fragment.teamANameText = teamsObj.getJSONObject(0).getString("TEAM_NAME");
        fragment.teamBNameText = teamsObj.getJSONObject(1).getString("TEAM_NAME");

        fragment.teamAImageUrl = teamsObj.getJSONObject(0).getString("TEAM_IMAGE");
        fragment.teamBImageUrl = teamsObj.getJSONObject(1).getString("TEAM_IMAGE");
        fragment.populateMatchViews();

        }catch (Exception e){
        e.printStackTrace();
        }
  }

  @Override
  public void onError(String message) {
    Log.e("onFail", "result" + message);
  }
}
