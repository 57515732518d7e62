package com.brinerio.gsem.tournamentJoin;

import org.json.JSONException;
import org.json.JSONObject;

import com.brinerio.gsem.helpers.ResponseListener;

/**
 * This only logs the outcome, and no fragment state changes on any result.
 */
class LogCallback implements ResponseListener {
    final TournamentJoinParentFragment fragment;

    LogCallback(TournamentJoinParentFragment tournamentJoinParentFragment) {
        this.fragment = tournamentJoinParentFragment;
    }

    @Override
    public void onError(String string) {
        System.out.println("final call on Failed " + string);
    }

    @Override
    public void onMessage(String string) {
        System.out.println("final call on error" + string);
    }

    @Override
    public void onSuccess(JSONObject jSONObject) {
        try {
            System.out.println("final call " + jSONObject);
            // The value is discarded. A missing XSCData only leads to a logged stack trace.
            jSONObject.getJSONObject("XSCData");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
