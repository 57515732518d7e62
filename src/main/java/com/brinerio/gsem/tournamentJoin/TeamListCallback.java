/*
 * On a successful reply, hides the progress bar and opens the team-selection step, passing the
 * parent's teamListJson as a TEAM_LIST string. Errors and messages only hide the bar.
 */
package com.brinerio.gsem.tournamentJoin;

import android.os.Bundle;

import org.json.JSONObject;

import com.brinerio.gsem.helpers.ResponseListener;

class TeamListCallback implements ResponseListener {
    final TournamentJoinParentFragment fragment;

    TeamListCallback(TournamentJoinParentFragment tournamentJoinParentFragment) {
        this.fragment = tournamentJoinParentFragment;
    }

    @Override
    public void onError(String string) {
        this.fragment.setProgressVisible(false);
    }

    @Override
    public void onMessage(String string) {
        this.fragment.setProgressVisible(false);
    }

    @Override
    public void onSuccess(JSONObject response) {
        this.fragment.setProgressVisible(false);
        Bundle bundle = new Bundle();
        // The reply body is ignored; the bundle is built from the list the fragment already holds,
        // so teamListJson has to be set before this callback runs.
        bundle.putString("TEAM_LIST", this.fragment.teamListJson.toString());
        this.fragment.showStep("select_team_join_tournament", bundle);
    }
}
