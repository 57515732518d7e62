/*
 * Updates one team row of a PlayerTeamsAdapter after a team request. A message or an error clears
 * the member flag and refreshes the list. A success carrying the OK status clears the member and
 * locked flags and refreshes.
 */
package com.brinerio.gsem.adapters;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class TeamRequestCallback implements ResponseListener {

    final PlayerTeamsAdapter adapter;
    final int position;

    TeamRequestCallback(PlayerTeamsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onMessage(String message) {
        adapter.teams.get(position).setMember(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(JSONObject object) {
        try {
            // Any other status becomes an exception carrying the server message, which is caught
            // below; a non-OK reply or a missing key leaves the row unchanged without a refresh.
            if(object.getInt("XSCStatus") == AppHelper.STATUS_OK) {
                adapter.teams.get(position).setMember(false);
                adapter.teams.get(position).setLocked(false);
                adapter.notifyDataSetChanged();
            } else {
                throw new Exception(object.getString("XSCMessage"));

            }

        } catch (Exception e) {

            return;
        }
    }

    @Override
    public void onError(String message) {
        adapter.teams.get(position).setMember(false);
        adapter.notifyDataSetChanged();
    }
}
