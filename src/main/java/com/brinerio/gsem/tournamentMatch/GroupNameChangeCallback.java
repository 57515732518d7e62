/*
 * Handles the reply to a group-rename request. On success it shows a toast and reloads the league
 * fixtures, and other replies are only logged.
 */
package com.brinerio.gsem.tournamentMatch;

import android.util.Log;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class GroupNameChangeCallback implements ResponseListener {
    final private LeagueFixturesFragment leagueFixturesFragment;

    GroupNameChangeCallback(LeagueFixturesFragment leagueFixturesFragment) {
        this.leagueFixturesFragment = leagueFixturesFragment;
    }

    @Override
    public void onMessage(String result) {
        Log.e("onError", "result" + result);
    }

    @Override
    public void onSuccess(JSONObject object) {
        Toast.makeText(leagueFixturesFragment.getContext(), "Group Name Changed", Toast.LENGTH_SHORT).show();
        // Reloading fetches the fixtures again, so the lists show the new group name.
        leagueFixturesFragment.loadFixtures();
    }

    @Override
    public void onError(String result) {
        Log.e("onFail", "result" + result);
    }
}
