/*
 * Completes a product claim started by RewardActivity.onClickClaimRewards. The progress dialog is
 * dismissed on every outcome. When XSCStatus equals STATUS_OK, the activity's pricePoints are
 * redeemed from the Branch credit balance, and registerBranchListeners then re-syncs the credits
 * and refreshes the screen.
 */
package com.brinerio.gsem.reward;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class ClaimRewardsCallback implements ResponseListener {
    final RewardActivity activity;

    ClaimRewardsCallback(RewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String message) {
        activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(JSONObject response) {
        activity.progressDialog.dismiss();
        try {
            int status = response.getInt("XSCStatus");
            if(status == AppHelper.STATUS_OK) {
                // Redeem the product price from the Branch credits, then reload them
                io.branch.referral.Branch.getInstance().redeemRewards(activity.pricePoints, (changed, error) -> activity.registerBranchListeners());
            }
        }catch (Exception e){
            activity.showToast(e.getMessage());
        }
    }

    @Override
    public void onError(String error) {
        activity.progressDialog.dismiss();
    }
}
