/*
 * Parses a match-list response for the details fragment into MatchDetails objects, appends them to
 * fragment.matches, then refreshes its adapter and empty-state views. Every callback path first
 * clears the fragment's loading flag, and message and error results do nothing else. A missing
 * required key or a wrong type throws from the org.json getters and ends the whole loop. Items
 * parsed before that point stay in the list, but the adapter is not notified, and a toast shows
 * the exception message.
 */
package com.brinerio.gsem.dashboard;

import android.util.Log;
import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.MatchDetails;

import org.json.JSONArray;
import org.json.JSONObject;

class MyDetailsMatchesCallback implements ResponseListener {
    final MyDetailsFragment fragment;

    MyDetailsMatchesCallback(MyDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String result) {
        fragment.setLoading(false);
    }

    @Override
    public void onSuccess(JSONObject result) {
        // Loading is cleared before parsing starts, so it is off even when parsing throws later
        // on.
        fragment.setLoading(false);
        try {
            // XSCData must be a JSON array; an empty array adds nothing and falls through to the
            // "No matches found" branch.
            JSONArray matchesjson = result.getJSONArray("XSCData");
            for (int i = 0; i < matchesjson.length(); i++) {
                JSONObject item = matchesjson.getJSONObject(i);

                JSONObject details = item.getJSONObject("MATCH_DETAILS");
                JSONObject scoredetails = item.getJSONObject("SCORE_DETAILS");

                String type = details.getString("TYPE");
                String date = details.getString("DATE");
                String time = details.getString("TIME");
                String address = details.getString("ADDRESS");
                // The TOTAL_PLAYERS value feeds both the constructor's second-to-last argument and
                // setTotalOvers below.
                int ismatch = details.getInt("TOTAL_PLAYERS");
                int matchid = details.getInt("MATCH_ID");
                // MATCH_ID is read twice: through getInt for setMatchId, and parsed from its
                // string form for the constructor, where a non-numeric string throws
                // NumberFormatException into the catch.
                int match_Id = Integer.parseInt(details.getString("MATCH_ID"));

                boolean canShowAvailfeaturedbleTeams = details.getBoolean("CAN_SHOW_AVAILABLE_PLAYERS");
                int availableTeams = details.getInt("AVAILABLE_PLAYERS");
                int requiredTeams = details.getInt("REQUIRED_PLAYERS");
                int mInterestCounts = details.getInt("INTEREST_COUNT");

                /*
                 * set data for player team A
                 * */
                JSONObject mTeamA = details.getJSONObject("TEAM_A");
                // Team A fields default to empty strings and zero ids. They are filled only when
                // the team object carries TEAM_ID, and then TEAM_NAME, IMAGE_URL and MATCH_TEAM_ID
                // become required too.
                String teamAName = "";
                String imageA = "";
                int teamAId = 0;
                int teamamatchteamid = 0;
                if (mTeamA.has("TEAM_ID")) {
                    teamAName = mTeamA.getString("TEAM_NAME");
                    imageA = mTeamA.getString("IMAGE_URL");
                    teamAId = mTeamA.getInt("TEAM_ID");
                    teamamatchteamid = mTeamA.getInt("MATCH_TEAM_ID");

                }
                /*
                 * set data for player team B
                 * */
                JSONObject mTeamB = details.getJSONObject("TEAM_B");
                String imageB = "";
                int teamBId = 0;
                // Unlike team A, team B also records whether it exists; teamBExist turns true only
                // when TEAM_ID is present.
                Boolean teamBExist = false;
                int teambmatchteamid = 0;
                String teambname = "";
                if (mTeamB.has("TEAM_ID")) {
                    teambname = mTeamB.getString("TEAM_NAME");
                    imageB = mTeamB.getString("IMAGE_URL");
                    teamBId = mTeamB.getInt("TEAM_ID");
                    teamBExist = true;
                    teambmatchteamid = mTeamB.getInt("MATCH_TEAM_ID");
                }

                MatchDetails matchdata = new MatchDetails(
                        date,
                        time,
                        address,
                        teamAName,
                        teambname,
                        imageA,
                        imageB,
                        ismatch,
                        match_Id
                );
                matchdata.setTeamAId(teamAId);
                matchdata.setType(type);
                matchdata.setTeamAMatchTeamId(teamamatchteamid);
                matchdata.setTeamBId(teamBId);
                matchdata.setTeamBMatchTeamId(teambmatchteamid);
                matchdata.setMatchId(matchid);
                matchdata.setTeamBExists(teamBExist);
                // These flags are read without a has() check, so each match must carry every one
                // of them or the whole response fails.
                matchdata.setCanJoin(details.getBoolean("CAN_JOIN"));
                matchdata.setCanChat(details.getBoolean("CAN_CHAT"));
                matchdata.setCanExit(details.getBoolean("CAN_EXIT"));
                matchdata.setMatchTeamId(details.getInt("MATCH_TEAM_PLAYER_ID"));
                matchdata.setCanChallenge(details.getBoolean("CAN_CHALLENGE"));
                matchdata.setAdmin(details.getBoolean("IS_ADMIN"));
                matchdata.setCanToss(details.getBoolean("CAN_TOSS"));
                matchdata.setFeatured(details.getBoolean("IS_OTHER_ADMIN"));
                // IS_TEAM_PLAYER is read from both team objects even when they lack TEAM_ID, so an
                // otherwise empty team object still needs this key.
                matchdata.setTeamAPlayer(mTeamA.getBoolean("IS_TEAM_PLAYER"));
                matchdata.setTeamBPlayer(mTeamB.getBoolean("IS_TEAM_PLAYER"));
                matchdata.setInterestCount(mInterestCounts);
                matchdata.setCanShowAvailablePlayers(canShowAvailfeaturedbleTeams);
                matchdata.setAvailablePlayers(availableTeams);
                matchdata.setTotalOvers(ismatch);
                matchdata.setRequiredPlayers(requiredTeams);
                // Coordinates are optional here; when a key is absent its setter is skipped.
                if (details.has("LATITUDE")) {
                    matchdata.setLatitude(details.getDouble("LATITUDE"));
                }
                if (details.has("LONGITUDE")) {
                    matchdata.setLongitude(details.getDouble("LONGITUDE"));
                }

                //score details
                if (scoredetails.getBoolean("STATUS")) {
                    matchdata.setOpen(scoredetails.getBoolean("STATUS"));
                    matchdata.setMatchStatus(scoredetails.getString("CURRENT_STATUS"));
                    JSONObject scoretqtw = scoredetails.getJSONObject("TEAM_A");
                    JSONObject scoretqtwb = scoredetails.getJSONObject("TEAM_B");
                    matchdata.setDescription(scoretqtw.getString("RUN_STR"));
                    matchdata.setMatchLabel(scoretqtwb.getString("RUN_STR"));
                    matchdata.setReminderSent(scoredetails.getBoolean("IS_SCORER"));
                }


                // This callback never clears fragment.matches, so each successful response adds to
                // whatever entries the list already holds.
                fragment.matches.add(matchdata);
            }

            fragment.matchesAdapter.notifyDataSetChanged();

            // The count covers every entry in fragment.matches, including earlier ones, so an
            // empty response still leaves the message hidden if older items remain.
            if (fragment.matches.size() > 0) {
                fragment.txtMsg.setVisibility(View.GONE);
                fragment.layoutPlayerMatches.setVisibility(View.VISIBLE);
            } else {
                fragment.txtMsg.setVisibility(View.VISIBLE);
                fragment.txtMsg.setText("No matches found");
            }

        } catch (Exception error) {
            Log.e("error 391d", "excep " + error);
            fragment.showToast(error.getMessage());
        }
    }

    @Override
    public void onError(String result) {
        fragment.setLoading(false);
    }
}
