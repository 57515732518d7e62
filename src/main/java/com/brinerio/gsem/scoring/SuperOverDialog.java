/*
 * Asks whether a drawn match should go to a super over and, on yes, asks the server to create that
 * match. showConfirmDialog is the entry point. Its positive button calls createSuperOverMatch,
 * which posts the device key and match id under the "super-over" tag. The reply goes to a
 * ScoreRedirectResponseHandler built from this dialog.
 */
package com.brinerio.gsem.scoring;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import com.brinerio.gsem.helpers.AppHelper;

import org.json.JSONObject;

public class SuperOverDialog {

    private String tag = "super-over";

    Context context;
    int matchId = 0;
    OnSuccessListener listener;

    public SuperOverDialog(Context context, int matchId, OnSuccessListener listener) {
        this.context = context;
        this.matchId = matchId;
        this.listener = listener;
    }

    private void createSuperOverMatch() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DEVICE_KEY", AppHelper.getDeviceKey(context));
            jsonObject.put("MATCH_ID", matchId);
        } catch (Exception e) {
            Log.e(tag, e.toString());
        }
        AppHelper.callApi("Match", "create-superover-match", jsonObject + "", tag, context, new ScoreRedirectResponseHandler(this));
    }

    public void showConfirmDialog() {
        new AlertDialog.Builder(context)
                .setTitle("Match Drawn")
                .setMessage("Are you want to conduct SUPER_OVER for this match?")
                .setCancelable(true)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> createSuperOverMatch())
                .setNegativeButton(android.R.string.no, (dialog, which) -> dialog.cancel())
                .show();
    }

    public interface OnSuccessListener {

        void onSuccess();
    }
}
