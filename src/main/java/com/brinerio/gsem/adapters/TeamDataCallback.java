/*
 * Applies the reply to a team request. With an OK status the team is marked locked and its member
 * count is set from XSCData. Every path that changes the list first clears the member flag.
 */
package com.brinerio.gsem.adapters;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class TeamDataCallback implements ResponseListener {

    final TeamBottomSheetAdapter adapter;
    final int position;

    TeamDataCallback(final TeamBottomSheetAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        try {
            // With a non-OK status, the member flag is cleared and the list redrawn before the
            // throw. The throw only leaves the method, because the catch ignores it.
            if (jsonObject.getInt("XSCStatus") != AppHelper.STATUS_OK) {
                adapter.teams.get(position).setMember(false);
                adapter.notifyDataSetChanged();
                throw new Exception(jsonObject.getString("XSCMessage"));
            }

            adapter.teams.get(position).setMember(false);
            adapter.teams.get(position).setLocked(true);
            // XSCData must be an integer. If it isn't, the exception comes after the two flags are
            // set and before the redraw, so the change shows only on the next redraw.
            adapter.teams.get(position).setMemberCount(jsonObject.getInt("XSCData"));
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // do nothing
        }
    }

    @Override
    public void onMessage(String message) {
        adapter.teams.get(position).setMember(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String error) {
        adapter.teams.get(position).setMember(false);
        adapter.notifyDataSetChanged();
    }
}
