/*
 * Handles the swipe-to-refresh reply: it stops the refresh spinner and passes the reply to the
 * activity's notification parser. Only onSuccess stops the spinner.
 */
package com.brinerio.gsem;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class RefreshResponseHandler implements ResponseListener {
    final AccountNotificationActivity activity;

    RefreshResponseHandler(AccountNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // The spinner is stopped before processing, so it stops even when handleNotificationResponse
        // throws.
        activity.swipeRefresh.setRefreshing(false);
        try {
            // Any exception from the parser is discarded, leaving the list in whatever state the
            // parser reached.
            activity.handleNotificationResponse(response);
        } catch (Exception ignored) {
        }

    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onError(String message) {

    }
}
