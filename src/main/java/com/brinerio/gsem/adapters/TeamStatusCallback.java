/*
 * Updates a team row after a status change request, with the outcome picked by type. Type 1 marks
 * the team pending. Any other type clears the member, pending, locked and archived flags. The list
 * is redrawn after each change.
 */
package com.brinerio.gsem.adapters;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class TeamStatusCallback implements ResponseListener {

    final TeamBottomSheetAdapter adapter;
    final int type;
    final int position;

    TeamStatusCallback(final TeamBottomSheetAdapter adapter, final int type, final int position) {
        this.adapter = adapter;
        this.type = type;
        this.position = position;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        try {
            // A non-OK status skips every change, so the member flag keeps its old value and
            // nothing is redrawn.
            if (jsonObject.getInt("XSCStatus") == AppHelper.STATUS_OK) {
                // For example, type 1 leaves member false and pending true, while type 2 or 0
                // leaves all four flags false.
                if (type == 1) {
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
