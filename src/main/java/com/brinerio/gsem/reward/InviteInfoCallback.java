/*
 * Applies the get-invite-info reply to RewardActivity. It dismisses the progress dialog if it is
 * showing and refills the claim-history carousel. It stores the product price in pricePoints and
 * compares that price with the credits cached in preferences. The comparison chooses between an
 * eligible message with a visible claim button and a points-still-needed message with the button
 * hidden. A non-OK status is thrown as an exception, so its XSCMessage reaches the same toast as
 * parse errors.
 */
package com.brinerio.gsem.reward;

import android.text.Html;
import android.view.View;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

class InviteInfoCallback implements ResponseListener {
    final RewardActivity activity;

    InviteInfoCallback(RewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String message) {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        try {
            int status = response.getInt("XSCStatus");
            if (status == AppHelper.STATUS_OK) {
                JSONObject data = response.getJSONObject("XSCData");
                JSONArray claimHistory = data.getJSONArray("CLAIM_HISTORY");
                // The history is filled before the price is parsed, so a bad PRICE_POINTS value
                // still leaves the carousel updated.
                activity.populateClaimHistory(claimHistory);
                activity.pricePoints = Integer.valueOf(data.getString("PRICE_POINTS"));
                // A price of 0 falls back to 1000, the field's initial value, so a zero price does
                // not make every user eligible.
                if (activity.pricePoints == 0) {
                    activity.pricePoints = 1000;
                }
                // For example, a price of 1000 with 350 cached credits gives 650 still needed,
                // while 1200 cached credits gives -200, which counts as eligible below.
                Integer remainingPoints = activity.pricePoints - activity.prefs.getInt("sp_reward_credits", 0);
                activity.rewardPoints.setText(activity.prefs.getInt("sp_reward_credits", 0) + "");
                if (remainingPoints <= 0) {
                    activity.remainingRewardPoints.setText(Html.fromHtml("You are eligible for a gift, GRAB IT NOW!!"));
                    activity.claimRewards.setVisibility(View.VISIBLE);
                } else {
                    String remainingRewardText = "You still need " + remainingPoints + "  points to grab your new gift";
                    activity.remainingRewardPoints.setText(Html.fromHtml(remainingRewardText));
                    activity.claimRewards.setVisibility(View.GONE);
                }
            }else{
                // If XSCMessage is also missing, the resulting JSONException message is toasted
                // instead.
                throw new Exception(response.getString("XSCMessage"));
            }
        }catch (Exception ex){
            activity.showToast(ex.getMessage());
        }
    }

    @Override
    public void onError(String error) {
        activity.progressDialog.dismiss();
    }
}
