/*
 * Handles the reply to a join request from PlayerTeamsAdapter for the row at position. On an OK
 * status it clears the busy flag and marks the team locked so the cancel button shows. It also
 * keeps XSCData as the id that cancelTeamRequest later sends.
 */
package com.brinerio.gsem.adapters;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class SendRequestCallback implements ResponseListener {
    final PlayerTeamsAdapter adapter;
    final int position;

    SendRequestCallback(PlayerTeamsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onMessage(String message) {
        adapter.teams.get(position).setMember(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(JSONObject result) {
        try {
            int status = result.getInt("XSCStatus");
            if (status == AppHelper.STATUS_OK) {
                adapter.teams.get(position).setMember(false);
                adapter.teams.get(position).setLocked(true);
                adapter.teams.get(position).setMemberCount(result.getInt("XSCData"));
                adapter.notifyDataSetChanged();
            } else {
                // Any status other than OK only clears the busy flag and redraws.
                adapter.teams.get(position).setMember(false);
                adapter.notifyDataSetChanged();
                throw new Exception(result.getString("XSCMessage"));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(String message) {
        // onError clears the busy flag so the row's action buttons can show again.
        adapter.teams.get(position).setMember(false);
        adapter.notifyDataSetChanged();
    }
}
