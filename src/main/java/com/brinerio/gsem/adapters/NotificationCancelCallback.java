/*
 * Removes a system notification from the status bar once the server confirms the related request.
 * The adapter supplies the context and log tag, and the id names the notification to cancel.
 */
package com.brinerio.gsem.adapters;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class NotificationCancelCallback implements ResponseListener {

    final NotificationAdapter notificationController;
    final int notificationId;

    NotificationCancelCallback(final NotificationAdapter notificationController, final int notificationId) {
        this.notificationController = notificationController;
        this.notificationId = notificationId;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        try {
            // getSystemService can return null, in which case nothing is cancelled.
            NotificationManager notificationManager = (NotificationManager) notificationController.context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancel(notificationId);
            }
        } catch (Exception e) {
            // Any failure is only logged under the adapter's tag; the caller is not told.
            Log.e(notificationController.notifyTag, "excep" + e);
        }
    }

    /**
     * Message and error replies leave the notification in place.
     */
    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onError(String error) {

    }
}
