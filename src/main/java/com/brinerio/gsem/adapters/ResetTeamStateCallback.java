/*
 * Clears a team row's membership state after a server call and redraws the list. It works on the
 * adapter's list at the position captured when the call was made.
 */
package com.brinerio.gsem.adapters;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class ResetTeamStateCallback implements ResponseListener {

    final TeamBottomSheetAdapter adapter;
    final int position;

    ResetTeamStateCallback(final TeamBottomSheetAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // On success, all four flags are cleared without checking the reply's status code.
        try {
            adapter.teams.get(position).setMember(false);
            adapter.teams.get(position).setPending(false);
            adapter.teams.get(position).setLocked(false);
            adapter.teams.get(position).setArchived(false);
            adapter.notifyDataSetChanged();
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
