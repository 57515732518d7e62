/*
 * Parses the fixtures response for CustomFixturesFragment. On success it copies header values from
 * the XSCData object into fragment fields and hands the league fixtures and any knockout data to
 * the fragment's parsers. It then picks which final-stage layout to show and refreshes the
 * add-round control. Any exception is caught and logged, so every step after the failure is
 * skipped.
 */
package com.brinerio.gsem.tournamentMatch;

import android.util.Log;
import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

class FixturesLoadCallback implements ResponseListener {
    final CustomFixturesFragment fragment;

    FixturesLoadCallback(CustomFixturesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String result) {
        fragment.progressBar.setVisibility(View.GONE);

        Log.e("onError", "result" + result);
    }

    @Override
    public void onSuccess(JSONObject result) {
        try {
            // The progress bar is hidden before parsing, so it goes away even when parsing then
            // fails.
            fragment.progressBar.setVisibility(View.GONE);
            // Each getX call throws on a missing or mistyped key, which skips the rest of this
            // method, including the layout switch.
            JSONObject responseObject = result.getJSONObject("XSCData");
            JSONArray leagueFixtures = responseObject.getJSONArray("LEAGUE_FIXTURES");
            fragment.matchTitle = responseObject.getString("START_DATE");
            fragment.matchSubtitle = responseObject.getString("END_DATE");
            fragment.roundIndex = responseObject.getInt("NO_OF_GROUPS");
            fragment.pendingCount = responseObject.getInt("NO_OF_TEAMS");
            fragment.addRoundVisible = responseObject.getString("IS_BUTTON");
            fragment.teamTwoAddress = responseObject.getString("IS_KNOCKOUT_TEAMS");
            fragment.venueName = responseObject.getString("IS_GROUP_MATCHES_COMPLETED"); // use as boolean for using final match or knockout
            fragment.tournamentLevel = responseObject.getInt("TOURNAMENT_NEXT_LEVEL");


            fragment.parseLeagueFixtures(leagueFixtures);

            // When KNOCKOUT is present, KNOCKOUT_LEVEL_NAME must be present as well.
            if (responseObject.has("KNOCKOUT")) {
                JSONArray levelsArray = responseObject.getJSONArray("KNOCKOUT_LEVEL_NAME");
                for (int i = 0; i < levelsArray.length(); i++) {
                    JSONObject levelObject = levelsArray.getJSONObject(i);
                    fragment.levelKeys.add(levelObject.getString("LEVEL_NAME"));
                }
                // Names are appended to levelKeys and the whole list is then reversed, so the last
                // level in the response comes first.
                Collections.reverse(fragment.levelKeys);

                JSONObject knockoutObject = responseObject.getJSONObject("KNOCKOUT");
                fragment.parseKnockoutLevels(knockoutObject);
            }

            // The flag is compared case-insensitively; any value other than "true" shows the
            // placeholder final layout instead of the knockout list.
            if (fragment.venueName.equalsIgnoreCase("true")) {
                fragment.knockoutRecyclerLayout.setVisibility(View.VISIBLE);
                fragment.dummyFinalLayout.setVisibility(View.GONE);
            } else {
                fragment.knockoutRecyclerLayout.setVisibility(View.GONE);
                fragment.dummyFinalLayout.setVisibility(View.VISIBLE);
            }
            fragment.updateAddRoundVisibility();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("onError FIXTURE", "EXCEPTION" + e);
        }
    }


    @Override
    public void onError(String result) {
        fragment.progressBar.setVisibility(View.GONE);
        Log.e("onFail", "result" + result);
    }
}
