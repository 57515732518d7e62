/*
 * Handles the team requests response. When XSCStatus equals AppHelper.STATUS_OK, the response goes
 * to the fragment's parseRequests; otherwise the XSCMessage text is raised as an exception and
 * shown as a short toast. Message and error results are only logged, and no loader is touched on
 * any path.
 */
package com.brinerio.gsem.dashboard;

import android.util.Log;
import android.widget.Toast;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class TeamDetailsStatusCallback implements ResponseListener {
    final TeamDetailsFragment fragment;

    TeamDetailsStatusCallback(TeamDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String result) {
        Log.e("err 653b", "err on fail " + result);
    }

    @Override
    public void onSuccess(JSONObject result) {
        try {
            int status = result.getInt("XSCStatus");
            if (status == AppHelper.STATUS_OK) {
                fragment.parseRequests(result);
            } else {
                throw new Exception(result.getString("XSCMessage"));
            }
        } catch (Exception error) {
            Toast.makeText(fragment.getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String result) {
        Log.e("err 653a", "err on fail " + result);
    }
}
