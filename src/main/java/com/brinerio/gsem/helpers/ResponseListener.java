package com.brinerio.gsem.helpers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains common client methods for various HTTP Requests that are being processed on Server.
 */
public interface ResponseListener {

    void onMessage(String message);

    /**
     * Implementations may throw JSONException, so callers must handle it.
     */
    void onSuccess(JSONObject response) throws JSONException;

    void onError(String errorMessage);
}
