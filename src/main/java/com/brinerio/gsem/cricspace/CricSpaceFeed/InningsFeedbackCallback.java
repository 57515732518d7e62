/*
 * Handles the server reply for InningsBeginsFragment. On success it opens ScoreActivity for the
 * fragment's matchId and finishes the hosting activity. Message and error replies only show a
 * short toast that includes the received text.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.content.Intent;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.scoring.ScoreActivity;

import org.json.JSONObject;

class InningsFeedbackCallback implements ResponseListener {
    final InningsBeginsFragment fragment;

    InningsFeedbackCallback(InningsBeginsFragment fragmentA) {
        this.fragment = fragmentA;
    }
    @Override
    public void onMessage(String error) {
        Toast.makeText(this.fragment.getContext(), "Invalid onError " + error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(JSONObject response) {
        Intent i = new Intent(this.fragment.getContext(), ScoreActivity.class);
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing ScoreActivity to the front rather than
        // stacking another copy.
        i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        i.putExtra("MATCH_ID", this.fragment.matchId);
        this.fragment.startActivity(i);
        // finish() runs after startActivity, so the innings screen is gone once scoring opens.
        this.fragment.getActivity().finish();
    }

    @Override
    public void onError(String error) {
        Toast.makeText(this.fragment.getContext(), "Invalid onFail " + error, Toast.LENGTH_SHORT).show();
    }
}
