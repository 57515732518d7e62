/*
 * Response listener that only logs: failures and messages go to standard output, and on success
 * the whole response is printed and its XSCData object is read.
 */
package com.brinerio.gsem.tournamentJoin;

import org.json.JSONException;
import org.json.JSONObject;

import com.brinerio.gsem.helpers.ResponseListener;

class LogCallback implements ResponseListener {
    final TournamentJoinParentFragment fragment;

    LogCallback(TournamentJoinParentFragment tournamentJoinParentFragment) {
        this.fragment = tournamentJoinParentFragment;
    }

    @Override
    public void onError(String errorMessage) {
        System.out.println("final call on Failed " + errorMessage);
    }

    @Override
    public void onMessage(String message) {
        System.out.println("final call on error" + message);
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            System.out.println("final call " + response);
            // The object read here is discarded; if XSCData is missing or is not an object, the
            // only effect is the stack trace printed below.
            response.getJSONObject("XSCData");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
