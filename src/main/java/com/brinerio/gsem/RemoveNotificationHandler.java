/*
 * Completes a notification delete request for the row at position. On success it closes the
 * progress dialog and removes that row from the activity's list and adapter. Messages and errors
 * show a toast and close the dialog instead. The position is fixed when the request is made, so it
 * must still point at the same row when the reply arrives.
 */
package com.brinerio.gsem;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class RemoveNotificationHandler implements ResponseListener {
    final AccountNotificationActivity activity;
    final int position;

    RemoveNotificationHandler(AccountNotificationActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onMessage(String message) {
        activity.showToast("Unable to process your request");
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }
            // A missing XSCStatus key still throws here, which skips the removal.
            int ResponseCode = response.getInt("XSCStatus");
            int successStatus = AppHelper.STATUS_OK;
            // The item is removed whatever status the server returns
            activity.notifications.remove(position);
            // notifyDataSetChanged redraws every row, so the rows after the removed one are shown
            // at their new positions.
            activity.adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(String message) {
        activity.showToast("Unable to process your request");
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }
}
