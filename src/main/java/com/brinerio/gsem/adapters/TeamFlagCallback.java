/*
 * Handles the server reply for a team row. With an OK status it clears both the member and locked
 * flags; with any other status it changes nothing.
 */
package com.brinerio.gsem.adapters;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class TeamFlagCallback implements ResponseListener {
    final TeamBottomSheetAdapter adapter;
    final int position;

    TeamFlagCallback(final TeamBottomSheetAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        try {
            // The throw only leaves the try early; the catch ignores it, so no message reaches the
            // user.
            if (jsonObject.getInt("XSCStatus") != AppHelper.STATUS_OK) {
                throw new Exception(jsonObject.getString("XSCMessage"));
            }

            adapter.teams.get(position).setMember(false);
            adapter.teams.get(position).setLocked(false);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * Message and error replies clear only the member flag, leaving the locked flag as it was.
     */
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
