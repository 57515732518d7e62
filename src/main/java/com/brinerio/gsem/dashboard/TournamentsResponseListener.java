/*
 * Fills the tournament sheet from a server list response, and every callback clears loading.
 * Success replaces the fragment's tournaments with one Tournament per XSCData entry. It then
 * updates the count banner and switches between the list and the empty message.
 */
package com.brinerio.gsem.dashboard;

import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.Tournament;

import org.json.JSONArray;
import org.json.JSONObject;

class TournamentsResponseListener implements ResponseListener {
    final TournamentLisBottomSheetFragment fragment;

    TournamentsResponseListener(TournamentLisBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String result) {
        fragment.setLoading(false);
    }

    @Override
    public void onSuccess(JSONObject result) {
        fragment.setLoading(false);
        // The list is cleared before parsing, so a failure part-way leaves only the entries parsed
        // so far.
        fragment.tournaments.clear();
        try {
            JSONArray jArray = result.getJSONArray("XSCData");
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject bobj = jArray.getJSONObject(i);
                Tournament t = new Tournament(bobj);
                fragment.tournaments.add(t);
            }
            fragment.matchCountLayout.setVisibility(View.VISIBLE);
            // The count shows the parsed size, for example 3 for three entries, and the banner is
            // shown even when the count is 0.
            fragment.matchCount.setText(String.valueOf(fragment.tournaments.size()));
            fragment.matchCountText.setText("Tournament available on this location ");
            fragment.tournamentAdapter.notifyDataSetChanged();
            // With zero tournaments the recycler is GONE and txtMsg shows. Otherwise txtMsg is
            // INVISIBLE, which still keeps its space in the layout.
            if (fragment.tournaments.size() > 0) {
                fragment.recyclerTournaments.setVisibility(View.VISIBLE);
                fragment.txtMsg.setVisibility(View.INVISIBLE);
            } else {
                fragment.recyclerTournaments.setVisibility(View.GONE);
                fragment.txtMsg.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // On any failure the adapter is still notified so it matches the cleared or partial
            // list, and the exception message is toasted.
            fragment.tournamentAdapter.notifyDataSetChanged();
            fragment.showToast(e.getMessage());
        }
    }

    @Override
    public void onError(String result) {
        fragment.setLoading(false);
    }
}
