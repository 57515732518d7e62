/*
 * Shows the fragment's chat button only when XSCData in the reply has MATCH_FIXED equal to the
 * string "false" and the user is an admin; any other value hides it.
 */
package com.brinerio.gsem.team;

import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class TeamMatchFixedCallback implements ResponseListener {
    final TeamDetailFrag fragment;

    TeamMatchFixedCallback(TeamDetailFrag target) {
        fragment = target;
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onSuccess(JSONObject result) {
        try {
            JSONObject resData = result.getJSONObject("XSCData");
            if ("false".equals(resData.getString("MATCH_FIXED")) && fragment.isAdmin)
                fragment.chatButton.setVisibility(View.VISIBLE);
            else fragment.chatButton.setVisibility(View.GONE);
        } catch (JSONException e) {
            // A missing XSCData or MATCH_FIXED key ends up here and leaves the button's visibility
            // as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String message) {
    }
}
