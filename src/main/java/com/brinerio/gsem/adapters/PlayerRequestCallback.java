/*
 * Updates one row of a PlayerTeamsAdapter when a request finishes. A message or an error clears
 * the member flag of the team at the stored index and refreshes the list. A success also clears
 * the pending, locked and archived flags.
 */
package com.brinerio.gsem.adapters;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class PlayerRequestCallback implements ResponseListener {

    final PlayerTeamsAdapter adapter;
    /**
     * Index captured when the callback is created and read only when a response arrives, so it
     * targets whatever team sits at that index then.
     */
    final int position;

    PlayerRequestCallback(PlayerTeamsAdapter adapter, int position) {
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
            
            adapter.teams.get(position).setMember(false);
            adapter.teams.get(position).setPending(false);
            adapter.teams.get(position).setLocked(false);
            adapter.teams.get(position).setArchived(false);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // If the lookup or any setter throws, fall back to clearing only the member flag.
            adapter.teams.get(position).setMember(false);
            adapter.notifyDataSetChanged();
            return;
        }
    }

    @Override
    public void onError(String message) {
        adapter.teams.get(position).setMember(false);
        adapter.notifyDataSetChanged();
    }
}
