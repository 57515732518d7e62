package com.brinerio.gsem.helpers;

import org.json.JSONObject;

/**
 * String callback for AppHelper.callApi: every outcome (the JSON answer, a failure answer or an
 * error message) is handed to response(String) as text.
 */
public abstract class ICallback implements ResponseListener {

    public abstract void response(String response);

    /** An error message; callers that tell errors apart override this. */
    public void error(String error) {
        response(error);
    }

    @Override
    public void onMessage(String message) {
        response(message);
    }

    @Override
    public void onSuccess(JSONObject response) {
        response(response.toString());
    }

    @Override
    public void onError(String errorMessage) {
        error(errorMessage);
    }
}
