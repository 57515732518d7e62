/*
 * Receives the update-reward-seen reply and ignores every outcome; no progress dialog is shown for
 * this call, so nothing needs dismissing.
 */
package com.brinerio.gsem.reward;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class RewardSeenCallback implements ResponseListener {
    final RewardActivity activity;

    RewardSeenCallback(RewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onSuccess(JSONObject response) {

    }

    @Override
    public void onError(String error) {

    }
}
