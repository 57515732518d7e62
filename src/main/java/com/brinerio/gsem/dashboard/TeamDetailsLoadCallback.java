/*
 * Handles the team players response for the team details fragment. A zero XSCStatus passes the
 * whole response to parsePlayers, and any other status is raised as an exception carrying
 * XSCMessage. That exception, or any failure inside parsePlayers, is shown as a short toast, and
 * the extended loader is hidden.
 */
package com.brinerio.gsem.dashboard;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class TeamDetailsLoadCallback implements ResponseListener {
    final TeamDetailsFragment fragment;

    TeamDetailsLoadCallback(TeamDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String result) {
        // Message and error results are only logged, and the loader is hidden on those
        // paths.
        Log.e("onError", "result" + result);
        fragment.extendLoader.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(JSONObject result) {
        try {
            // Within this method the loader is hidden only on the failure path; a zero status
            // leaves it to parsePlayers.
            int status = result.getInt("XSCStatus");
            if (status == 0) {
                fragment.parsePlayers(result);
            } else {
                throw new Exception(result.getString("XSCMessage"));
            }

        } catch (Exception error) {
            Toast.makeText(fragment.getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
            fragment.extendLoader.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String result) {
        Log.e("onFail", "result" + result);
        fragment.extendLoader.setVisibility(View.GONE);
    }
}
