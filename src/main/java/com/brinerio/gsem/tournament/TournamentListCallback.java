/*
 * Handles the tournament list reply. It clears the loading state, rebuilds the fragment's
 * tournaments list from the XSCData array, and shows either the list or the empty message.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.Tournament;

import org.json.JSONArray;
import org.json.JSONObject;

class TournamentListCallback implements ResponseListener {
    final TournamentListFragment fragment;

    TournamentListCallback(TournamentListFragment tournamentListFragment) {
        this.fragment = tournamentListFragment;
    }

    @Override
    public void onMessage(String msg) {
        this.fragment.setLoading(false);
    }

    @Override
    public void onSuccess(JSONObject response) {
        this.fragment.setLoading(false);
        // Cleared before parsing, so a malformed reply leaves the list empty. The adapter is
        // notified only on the success path.
        this.fragment.tournaments.clear();
        try {
            JSONArray xscData = response.getJSONArray("XSCData");
            for (int i = 0; i < xscData.length(); i++) {
                this.fragment.tournaments.add(new Tournament(xscData.getJSONObject(i)));
            }
            this.fragment.tournamentAdapter.notifyDataSetChanged();
            if (this.fragment.tournaments.size() > 0) {
                this.fragment.recyclerTournaments.setVisibility(View.VISIBLE);
                this.fragment.txtMsg.setVisibility(View.INVISIBLE);
            } else {
                this.fragment.recyclerTournaments.setVisibility(View.GONE);
                this.fragment.txtMsg.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // A parse failure is shown as a toast of the exception message, and the list and
            // message visibility stay as they were.
            this.fragment.showToast(e.getMessage());
        }
    }

    @Override
    public void onError(String msg) {
        this.fragment.setLoading(false);
    }
}
