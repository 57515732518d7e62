/*
 * Receives the server reply to a team's group change. On success it records the new group on the
 * fragment, hides the submit button, shows a toast and sends a local "TeamGroupChanged" broadcast
 * carrying the team id, group id and group name. Messages and errors are only logged.
 */
package com.brinerio.gsem.team;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class TeamGroupChangeCallback implements ResponseListener {
    final TeamDetailFrag fragment;
    final String groupName;
    final String groupId;


    /**
     * groupId and groupName are the target group, captured when the request is made and applied
     * only if the reply succeeds.
     */
    TeamGroupChangeCallback(TeamDetailFrag target, final String groupId, final String groupName) {

        this.fragment = target;
        this.groupId = groupId;
        this.groupName = groupName;
    }

    @Override
    public void onMessage(String message) {
        Log.e("onError", "result" + message);

    }

    @Override
    public void onSuccess(JSONObject result) {
        try {
            // groupId must parse as an integer; if it does not, the exception is caught below and
            // nothing else in this block runs, so the fragment state and the broadcast are
            // skipped.
            fragment.currentGroupId = Integer.parseInt(groupId);
            fragment.groupName = groupName;

            fragment.submitButton.setVisibility(View.GONE);
            Toast.makeText(fragment.getContext(), "Group Changed", Toast.LENGTH_SHORT).show();

            Intent intent = new Intent("TeamGroupChanged");
            intent.putExtra("teamId", fragment.teamId + "");
            intent.putExtra("groupId", groupId);
            intent.putExtra("groupName", groupName);
            // Receivers get all three values as strings; teamId is turned into a string by
            // concatenation with "".
            LocalBroadcastManager.getInstance(fragment.getActivity()).sendBroadcast(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String message) {
        Log.e("onFail", "result" + message);

    }
}
