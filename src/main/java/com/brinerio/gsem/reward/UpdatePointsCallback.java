/*
 * Handles the update-user-reward-points reply by dismissing RewardActivity's progress dialog on
 * every outcome, without examining the response content.
 */
package com.brinerio.gsem.reward;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class UpdatePointsCallback implements ResponseListener {
    final RewardActivity activity;

    UpdatePointsCallback(RewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String message) {
        activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(JSONObject response) {
        activity.progressDialog.dismiss();
    }

    @Override
    public void onError(String error) {
        activity.progressDialog.dismiss();
    }
}
