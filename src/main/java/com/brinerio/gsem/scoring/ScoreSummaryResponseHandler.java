/*
 * Fills ScoreSummaryFragment's score card from the summary reply. The XSCData object supplies the
 * toss text, then each team's name, runs, wickets, overs and image, up to two batting and two
 * bowling rows per team, the result line and the stream URL. Only after every field has been read
 * does it hide the loader, show the summary and hand XSCData to populateSummary. A JSONException
 * at any step, such as from a missing key, is printed and ends the update, leaving the views
 * already set as they are.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ScoreSummaryResponseHandler implements ResponseListener {
    final ScoreSummaryFragment fragment;

    ScoreSummaryResponseHandler(ScoreSummaryFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Status messages are ignored, as are errors, so such replies leave the views unchanged.
     */
    @Override
    public void onMessage(String responseStatus) {
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // getJSONObject and getString throw JSONException on a missing key, which jumps to the
            // catch below and skips the rest of the update.
            JSONObject xscData = response.getJSONObject("XSCData");
            String tossResult = xscData.getString("TOSS_RESULT");
            fragment.tossInfo.setText(tossResult);

            //first innings details (team A)
            JSONObject teamA = xscData.getJSONObject("TEAM_A");
            fragment.teamAName.setText(teamA.getString("TEAM_NAME"));
            fragment.teamARuns.setText(teamA.getString("RUNS"));
            fragment.teamAWicket.setText(teamA.getString("WICKETS"));
            // Overs are wrapped as text, e.g. 12.3 becomes "(12.3 Overs)".
            fragment.teamAOvers.setText("(" + teamA.getString("OVERS") + " Overs)");
            AppHelper.loadImageWithPlaceholder(fragment.getActivity(), fragment.teamAImage, teamA.getString("IMAGE_URL"), R.drawable.no_team_image_icon_blue);

            //Batting
            if (teamA.has("BATTING")) {
                JSONArray battingPlayers = teamA.getJSONArray("BATTING");
                // An empty array, like a missing BATTING key, leaves the batting rows with
                // whatever text they had.
                if (battingPlayers.length() > 0) {
                    for (int i = 0; i < battingPlayers.length(); i++) {
                        JSONObject battingPlayer = battingPlayers.getJSONObject(i);
                        // There are only two batting rows: entry 0 fills the first and every later
                        // entry overwrites the second, so with three batters the third is the one
                        // left shown.
                        if (i == 0) {
                            fragment.firstBatsManName.setText(battingPlayer.getString("FULL_NAME"));
                            fragment.firstBatsManRuns.setText(battingPlayer.getString("RUNS"));
                            fragment.firstBatsManBalls.setText(battingPlayer.getString("BALLS"));
                        } else {
                            fragment.secondBatsManName.setText(battingPlayer.getString("FULL_NAME"));
                            fragment.secondBatsManRuns.setText(battingPlayer.getString("RUNS"));
                            fragment.secondBatsManBalls.setText(battingPlayer.getString("BALLS"));
                        }
                    }
                }
            }

            //bowlers
            if (teamA.has("BOWLING")) {
                JSONArray bowlingPlayers = teamA.getJSONArray("BOWLING");
                if (bowlingPlayers.length() > 0) {
                    for (int i = 0; i < bowlingPlayers.length(); i++) {
                        JSONObject battingPlayer = bowlingPlayers.getJSONObject(i);
                        // Bowlers map the same way, index 0 to the first row and later ones
                        // overwriting the second.
                        if (i == 0) {
                            fragment.firstBowlerName.setText(battingPlayer.getString("FULL_NAME"));
                            // Bowling figures read as wickets/runs, e.g. 2 wickets for 35 runs
                            // shows "2/35".
                            fragment.firstBowlerRuns.setText(battingPlayer.getString("WICKETS") + "/" + battingPlayer.getString("RUNS"));
                            fragment.firstBowlerBalls.setText(battingPlayer.getString("OVERS"));
                        } else {
                            fragment.secondBowlerName.setText(battingPlayer.getString("FULL_NAME"));
                            fragment.secondBowlerRuns.setText(battingPlayer.getString("WICKETS") + "/" + battingPlayer.getString("RUNS"));
                            fragment.secondBowlerBalls.setText(battingPlayer.getString("OVERS"));
                        }
                    }
                }
            }

            //second innings details (team B)
            JSONObject teamB = xscData.getJSONObject("TEAM_B");
            // Team B fills the secIn rows exactly as team A fills the first ones.
            fragment.teamBName.setText(teamB.getString("TEAM_NAME"));
            fragment.teamBRuns.setText(teamB.getString("RUNS"));
            fragment.teamBWicket.setText(teamB.getString("WICKETS"));
            fragment.teamBOvers.setText("(" + teamB.getString("OVERS") + " Overs)");
            AppHelper.loadImageWithPlaceholder(fragment.getActivity(), fragment.teamBImage, teamB.getString("IMAGE_URL"), R.drawable.no_team_image_icon_blue);
            //batting
            if (teamB.has("BATTING")) {
                JSONArray battingPlayers = teamB.getJSONArray("BATTING");
                if (battingPlayers.length() > 0) {
                    for (int i = 0; i < battingPlayers.length(); i++) {
                        JSONObject battingPlayer = battingPlayers.getJSONObject(i);
                        if (i == 0) {
                            fragment.secInFirstBatsManName.setText(battingPlayer.getString("FULL_NAME"));
                            fragment.secInFirstBatsManRuns.setText(battingPlayer.getString("RUNS"));
                            fragment.secInFirstBatsManBalls.setText(battingPlayer.getString("BALLS"));
                        } else {
                            fragment.secInSecondBatsManName.setText(battingPlayer.getString("FULL_NAME"));
                            fragment.secInSecondBatsManRuns.setText(battingPlayer.getString("RUNS"));
                            fragment.secInSecondBatsManBalls.setText(battingPlayer.getString("BALLS"));
                        }
                    }
                }
            }
            //bowling
            if (teamB.has("BOWLING")) {
                JSONArray bowlingPlayers = teamB.getJSONArray("BOWLING");
                if (bowlingPlayers.length() > 0) {
                    for (int i = 0; i < bowlingPlayers.length(); i++) {
                        JSONObject battingPlayer = bowlingPlayers.getJSONObject(i);
                        if (i == 0) {
                            fragment.secInFirstBowlerName.setText(battingPlayer.getString("FULL_NAME"));
                            fragment.secInFirstBowlerRuns.setText(battingPlayer.getString("WICKETS") + "/" + battingPlayer.getString("RUNS"));
                            fragment.secInFirstBowlerBalls.setText(battingPlayer.getString("OVERS"));
                        } else {
                            fragment.secInSecondBowlerName.setText(battingPlayer.getString("FULL_NAME"));
                            fragment.secInSecondBowlerRuns.setText(battingPlayer.getString("WICKETS") + "/" + battingPlayer.getString("RUNS"));
                            fragment.secInSecondBowlerBalls.setText(battingPlayer.getString("OVERS"));
                        }
                    }
                }
            }

            //Match result
            String runResult = xscData.getString("RESULT");

            // getString turns a JSON null into the text "null", so this check hides the result
            // line both for null and for an empty string.
            if (runResult.equalsIgnoreCase("null") || runResult.equals(""))
                fragment.matchCompletedInfo.setVisibility(View.GONE);
            else
                fragment.matchCompletedInfo.setVisibility(View.VISIBLE);

            // The text is set even when the line is hidden.
            fragment.matchCompletedInfo.setText(runResult);

            // Stored on the fragment; a JSON null arrives here as the text "null".
            fragment.liveStreamUrl = xscData.getString("STREAM_URL");

            xscData.getString("CURRENT_STATUS");

            // The video entry is shown only when the stream URL is non-empty and not a JSON null.
            if (fragment.liveStreamUrl.isEmpty() || xscData.isNull("STREAM_URL"))
                fragment.liveVideo.setVisibility(View.GONE);
            else
                fragment.liveVideo.setVisibility(View.VISIBLE);
            // Reached only if every read above succeeded, so the loader gives way to the summary
            // only after a reply parsed in full.
            fragment.scoreSummaryLoader.setVisibility(View.GONE);
            fragment.summaryInfo.setVisibility(View.VISIBLE);
            // populateSummary receives the same XSCData object that was read above.
            fragment.populateSummary(xscData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Errors are ignored, so the views keep their previous state.
     */
    @Override
    public void onError(String response) {
    }
}
