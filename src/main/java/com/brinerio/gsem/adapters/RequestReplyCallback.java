/*
 * Handles the reply to a request-reply call for one row of PlayerTeamsAdapter. It clears that
 * Team's busy flag and redraws the list on a message, an error, an OK status or a failed parse of
 * the result.
 */
package com.brinerio.gsem.adapters;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class RequestReplyCallback implements ResponseListener {
    final PlayerTeamsAdapter adapter;
    /**
     * 1 means Accept; any other value takes the Reject path in onSuccess.
     */
    final int action;
    final int position;

    RequestReplyCallback(PlayerTeamsAdapter adapter, int action, int position) {
        this.adapter = adapter;
        this.action = action;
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
            // After Accept the team is marked pending. After Reject, pending, locked and archived
            // are all cleared, so the archived branch of onBindViewHolder no longer picks this
            // row.
            if (status == AppHelper.STATUS_OK) {
                if (action == 1) {
                    adapter.teams.get(position).setMember(false);
                    adapter.teams.get(position).setPending(true);
                } else {
                    adapter.teams.get(position).setMember(false);
                    adapter.teams.get(position).setPending(false);
                    adapter.teams.get(position).setLocked(false);
                    adapter.teams.get(position).setArchived(false);
                }
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            adapter.teams.get(position).setMember(false);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String message) {
        adapter.teams.get(position).setMember(false);
        adapter.notifyDataSetChanged();
    }
}
