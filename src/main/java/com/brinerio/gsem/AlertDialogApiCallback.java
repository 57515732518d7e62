/*
 * Handles the server reply to an action taken from the notification dialog, then closes that
 * dialog. A success reply hides the progress bar, and on an OK status it shows the server message
 * and cancels the matching notification. Every parsed success reply returns the dialog's position
 * as RESULT_OK. Message and error replies show a generic toast and finish without setting a
 * result.
 */
package com.brinerio.gsem;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class AlertDialogApiCallback implements ResponseListener {
    final MyNotificationAlertDialog dialog;

    AlertDialogApiCallback(MyNotificationAlertDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onMessage(String result) {
        dialog.showToast("Unable to process your request");
        dialog.finish();
    }

    @Override
    public void onSuccess(JSONObject object) {
        dialog.progressBar.setVisibility(View.GONE);
        // If XSCStatus or XSCMessage is missing or has the wrong type, the exception is caught and
        // ignored, and the dialog stays open with its progress bar hidden.
        try {
            if (object.getInt("XSCStatus") == AppHelper.STATUS_OK) {
                Toast.makeText(dialog.getApplicationContext(), object.getString("XSCMessage"), Toast.LENGTH_SHORT).show();
                if (dialog.notificationManager != null)
                    dialog.notificationManager.cancel(dialog.notifyId);
            }
            Intent intent = dialog.getIntent();
            intent.putExtra("position", dialog.position);
            dialog.setResult(Activity.RESULT_OK, intent);
            dialog.finish();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onError(String error) {
        dialog.showToast("Unable to process your request");
        dialog.finish();
    }
}
