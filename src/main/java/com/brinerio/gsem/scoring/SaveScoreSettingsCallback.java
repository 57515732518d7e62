package com.brinerio.gsem.scoring;

import android.util.Log;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

/**
 * Handles the response to saving score settings: shows the server message, dismisses the dialog,
 * then notifies the listener if one is set.
 */
class SaveScoreSettingsCallback implements ResponseListener {
    final AddScoreSettingsDialogFragment fragment;

    SaveScoreSettingsCallback(AddScoreSettingsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String resultflag) {
        Log.e("onError", "result" + resultflag);
    }

    @Override
    public void onSuccess(JSONObject result) {

        try {
            String msg = result.getString("XSCMessage");
            Toast.makeText(fragment.getActivity(), msg, Toast.LENGTH_SHORT).show();
            // If XSCMessage is missing, the exception jumps past this call and the listener. The
            // error is only printed.
            fragment.dismiss();
            if (fragment.listener != null)
                fragment.listener.onSettingsClosed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String result) {

        Log.e("onFail", "result" + result);
    }
}
