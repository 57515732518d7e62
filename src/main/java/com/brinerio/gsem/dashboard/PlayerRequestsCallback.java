/*
 * Handles the player-requests reply for MyDetailsFragment. A reply whose status equals
 * AppHelper.STATUS_OK is parsed into the fragment, and the requests layout is shown. Any other
 * reply shows the empty view and a toast with the server's message.
 */
package com.brinerio.gsem.dashboard;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

/**
 * Every callback clears loading; onMessage and onError log and show the empty view.
 */
class PlayerRequestsCallback implements ResponseListener {
    final MyDetailsFragment myDetailsFragment;

    PlayerRequestsCallback(MyDetailsFragment myDetailsFragment) {
        this.myDetailsFragment = myDetailsFragment;
    }

    @Override
    public void onMessage(String message) {
        Log.e("onError", "result" + message);
        myDetailsFragment.setLoading(false);
        myDetailsFragment.emptyRequest.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(JSONObject response) {
        myDetailsFragment.setLoading(false);
        try {
            // If XSCStatus is missing or not an int, getInt throws. The catch then toasts the JSON
            // error text instead of a server message.
            if (response.getInt("XSCStatus") == AppHelper.STATUS_OK) {
                myDetailsFragment.parseRequests(response);
                myDetailsFragment.layoutPlayerRequests.setVisibility(View.VISIBLE);

                // Returning here keeps the empty view hidden for a good reply.
                return;

            }
            myDetailsFragment.emptyRequest.setVisibility(View.VISIBLE);
            // Throwing passes the server's XSCMessage to the toast in the catch. By this point the
            // empty view is already visible.
            throw new Exception(response.getString("XSCMessage"));

        } catch (Exception e) {
            // If parseRequests throws, the requests layout is not made visible and only this toast
            // is shown.
            Toast.makeText(myDetailsFragment.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String messagae) {
        Log.e("onFail", "result" + messagae);
        myDetailsFragment.setLoading(false);
        myDetailsFragment.emptyRequest.setVisibility(View.VISIBLE);
    }
}
