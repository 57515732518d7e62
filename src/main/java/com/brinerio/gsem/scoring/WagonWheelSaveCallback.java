/*
 * After the wagon-wheel settings are saved, shows the server's XSCMessage as a toast and dismisses
 * the settings dialog. It then notifies the dialog's listener if one is set. Message and error
 * replies are only logged and leave the dialog open.
 */
package com.brinerio.gsem.scoring;

import android.util.Log;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

/**
 * Callback for wagon wheel save operation
 */
class WagonWheelSaveCallback implements ResponseListener {
    
    private final AddWagonWheelSettingsDialogFragment fragment;
    
    WagonWheelSaveCallback(AddWagonWheelSettingsDialogFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onMessage(String result) {
        Log.e("onError", "result" + result);
    }
    
    @Override
    public void onSuccess(JSONObject result) {
        // A missing XSCMessage throws before dismiss() or the listener runs. All such failures are only
        // printed.
        try {
            String message = result.getString("XSCMessage");
            Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
            fragment.dismiss();
            // The listener is optional, so a dialog opened without one simply closes.
            if (fragment.listener != null) {
                fragment.listener.onWagonSettingsClosed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onError(String result) {
        Log.e("onFail", "result" + result);
    }
}
