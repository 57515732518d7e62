/*
 * Handles the reply to a team image removal and dismisses the loading dialog on every outcome.
 * Only a reply whose XSCStatus equals AppHelper.STATUS_OK clears the activity's image URL and
 * redraws the image.
 */
package com.brinerio.gsem.team;

import android.util.Log;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class RemoveImageCallback implements ResponseListener {
    final EditTeamActivity activity;

    RemoveImageCallback(EditTeamActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public void onMessage(String message) {
        activity.loadingDialog.dismiss();
        Log.e("onError", "result" + message);
    }

    @Override
    public void onSuccess(JSONObject result_obj) {
        try {
            activity.loadingDialog.dismiss();
            // A non-OK status becomes an exception, so its XSCMessage is toasted and the current
            // image is kept.
            if (result_obj.getInt("XSCStatus") != AppHelper.STATUS_OK) {
                throw new Exception(result_obj.getString("XSCMessage"));
            }
            activity.teamImageUrl = "";
            activity.refreshTeamImage();
        } catch (Exception e) {
            activity.showToast(e.getMessage());
        }
    }

    @Override
    public void onError(String error) {
        activity.loadingDialog.dismiss();
        Log.e("onFail", "result" + error);
    }

}
