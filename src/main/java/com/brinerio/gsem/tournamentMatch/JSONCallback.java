package com.brinerio.gsem.tournamentMatch;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

/**
 * Callback of the leader-board requests (AppHelper.callApi): every outcome goes to
 * onResult(Object). A success hands over the JSON answer; a failure answer or an error hands over
 * its text, which the leader boards treat like a non-zero ret.
 */
abstract class JSONCallback implements ResponseListener {

    public abstract void onResult(Object result);

    @Override
    public void onMessage(String message) {
        onResult(message);
    }

    @Override
    public void onSuccess(JSONObject response) {
        onResult(response);
    }

    @Override
    public void onError(String errorMessage) {
        onResult(errorMessage);
    }
}
