/*
 * Fills one entry of PlayerDetailsFragment's players list, chosen by pageIndex, with badges from a
 * reply. Each XSCData item becomes a QuickMatchBadge and only those whose isSelected is true are
 * kept; the entry then gets them and is marked selectable. Loading stops only when the handler for
 * the last index answers.
 */
package com.brinerio.gsem.dashboard;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.quickmatch.QuickMatchBadge;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PlayerPageResponseHandler implements ResponseListener {
    final PlayerDetailsFragment fragment;
    final int pageIndex;

    PlayerPageResponseHandler(PlayerDetailsFragment fragment, int pageIndex) {
        this.fragment = fragment;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onSuccess(JSONObject response) throws JSONException {
        ArrayList<QuickMatchBadge> badges = new ArrayList<>();
        JSONArray data = response.getJSONArray("XSCData");

        for(int i = 0; i < data.length(); ++i) {
            JSONObject item = data.getJSONObject(i);
            QuickMatchBadge badge = new QuickMatchBadge(item);
            if (badge.isSelected()) {
                badges.add(badge);
            }
        }

        // An empty list is still set, so an entry with no selected badges becomes selectable with
        // no entries.
        this.fragment.players.get(this.pageIndex).setEntries(badges);
        this.fragment.players.get(this.pageIndex).setSelectable(true);
        // the last page has been loaded
        if (this.pageIndex >= this.fragment.players.size() - 1) {
            this.fragment.setLoading(false);
        }
        this.fragment.playerAdapter.notifyDataSetChanged();

    }

    @Override
    public void onError(String message) {
        // Only the last index ends loading: with 4 entries, pageIndex 3 or higher does, whichever
        // request finishes first; an earlier failure leaves its entry unchanged.
        if (this.pageIndex >= this.fragment.players.size() - 1) {
            this.fragment.setLoading(false);
            this.fragment.playerAdapter.notifyDataSetChanged();
        }
    }
}
