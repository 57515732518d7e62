/*
 * Handles the reply to a claim-address submission from RewardActivity. The progress dialog is
 * dismissed on every outcome. A toast appears only when XSCStatus differs from AppHelper.STATUS_OK
 * and the reply carries an XSCMessage, so a successful status gives no visible feedback.
 */
package com.brinerio.gsem.reward;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class AddClaimAddressCallback implements ResponseListener {
    final RewardActivity activity;

    AddClaimAddressCallback(RewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String message) {
        activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(JSONObject response) {
        activity.progressDialog.dismiss();
        try{
            int status = response.getInt("XSCStatus");
            String message;
            if(status != AppHelper.STATUS_OK && response.has("XSCMessage")){
                message = response.getString("XSCMessage");
                activity.showToast(message);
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
