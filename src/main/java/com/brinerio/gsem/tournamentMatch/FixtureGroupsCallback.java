/*
 * Handles the reply to the league-fixtures request. On success it copies counts and flags from the
 * reply's XSCData object into LeagueFixturesFragment fields, has the fragment parse the group and
 * knockout fixtures, and then shows either the knockout list or the placeholder final layout. The
 * progress bar is hidden first on every path. Message and error replies only log.
 */
package com.brinerio.gsem.tournamentMatch;

import android.util.Log;
import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

class FixtureGroupsCallback implements ResponseListener {
    final private LeagueFixturesFragment leagueFixturesFragment;

    FixtureGroupsCallback(LeagueFixturesFragment leagueFixturesFragment) {
        this.leagueFixturesFragment = leagueFixturesFragment;
    }

    @Override
    public void onMessage(String result) {
        leagueFixturesFragment.progressBar.setVisibility(View.GONE);
        Log.e("onError", "result" + result);
    }

    @Override
    public void onSuccess(JSONObject object) {
        try {
            leagueFixturesFragment.progressBar.setVisibility(View.GONE);
            // Each getJSONObject, getJSONArray, getInt or getString call throws if its key is
            // missing, which jumps to the catch. Fields assigned before that point keep their new
            // values, and the ones after it keep their old ones.
            JSONObject XSCData = object.getJSONObject("XSCData");
            JSONArray groups = XSCData.getJSONArray("GROUPS");
            JSONObject knockout_data = XSCData.getJSONObject("KNOCKOUT");
            // The reply keys map to differently named fields: NO_OF_GROUPS to groupCount,
            // IS_BUTTON to knockoutEnabled, IS_GROUP_MATCHES_COMPLETED to groupMatchesCompleted. The flags
            // stay strings compared with "true". All of them are set before the parse calls run.
            leagueFixturesFragment.groupCount = XSCData.getInt("NO_OF_GROUPS");
            leagueFixturesFragment.knockoutTeamCount = XSCData.getInt("NO_OF_TEAMS");
            leagueFixturesFragment.knockoutEnabled = XSCData.getString("IS_BUTTON");
            leagueFixturesFragment.autoAdvance = XSCData.getString("IS_KNOCKOUT_TEAMS");
            leagueFixturesFragment.groupMatchesCompleted = XSCData.getString("IS_GROUP_MATCHES_COMPLETED");
            // Group fixtures are parsed before the knockout data, and an exception in either call
            // skips the visibility switch below.
            leagueFixturesFragment.parseLeagueFixtures(groups);
            leagueFixturesFragment.parseKnockoutFixtures(knockout_data);
            // The check ignores case, so "TRUE" also reveals the knockout list, while any other
            // value, such as "1" or "false", shows the dummy final layout instead.
            if (leagueFixturesFragment.groupMatchesCompleted.equalsIgnoreCase("true")) {
                leagueFixturesFragment.knockoutRecyclerLayout.setVisibility(View.VISIBLE);
                leagueFixturesFragment.dummyFinalLayout.setVisibility(View.GONE);
            } else {
                leagueFixturesFragment.knockoutRecyclerLayout.setVisibility(View.GONE);
                leagueFixturesFragment.dummyFinalLayout.setVisibility(View.VISIBLE);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("onError FIXTURE", "EXCEPTION" + ex);
        }
    }

    @Override
    public void onError(String result) {
        leagueFixturesFragment.progressBar.setVisibility(View.GONE);
        Log.e("onFail", "result" + result);
    }
}
