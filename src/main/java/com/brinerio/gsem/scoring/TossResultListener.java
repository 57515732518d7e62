/*
 * Handles a DialogScoringFragment request response. Each outcome hides the fragment's progress
 * indicator, and only success goes further. On success it sends a toss_won_selection status update
 * for the given match id, then broadcasts UPDATE_PROFILE_MATCH with REFRESH set to refreshmatches
 * to local receivers.
 */
package com.brinerio.gsem.scoring;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class TossResultListener implements ResponseListener {
    final DialogScoringFragment fragment;
    final int matchId;

    TossResultListener(DialogScoringFragment fragment, int matchId) {
        this.fragment = fragment;
        this.matchId = matchId;
    }

    @Override
    public void onMessage(String message) {
        fragment.setProgressVisible(false);
    }

    @Override
    public void onSuccess(JSONObject response) {
        fragment.setProgressVisible(false);
        // The toss fields are read when the response arrives, so changes made to the fragment
        // after the request was sent are the values reported.
        DialogScoringFragment matchFragment = fragment;
        matchFragment.app.sendMatchStatusUpdate(matchId, matchFragment.userId, "toss_won_selection",
                matchFragment.tossWonTeamId, matchFragment.wonTeamName, matchFragment.tossDecision,
                matchFragment.teamsJson);

        Intent intent = new Intent("UPDATE_PROFILE_MATCH");
        intent.putExtra("REFRESH", "refreshmatches");
        LocalBroadcastManager.getInstance(fragment.getActivity()).sendBroadcast(intent);
    }

    @Override
    public void onError(String message) {
        fragment.setProgressVisible(false);
    }
}
