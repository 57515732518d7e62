/*
 * Handles the tournament-list reply for MyTournamentListFragment. On success it appends each
 * TOURNAMENT_LIST entry to fragment.allTournaments as a TournamentInfo, shows the empty-state
 * views if the list is still empty, refreshes the adapter, hides the loading indicators and
 * reapplies the current filter. onMessage and onError only hide the shimmer and progress views.
 */
package com.brinerio.gsem.profile;

import android.util.Log;
import android.view.View;

import com.brinerio.gsem.model.TournamentInfo;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

class TournamentListFallbackListener implements ResponseListener
{
    final MyTournamentListFragment fragment;

    TournamentListFallbackListener(MyTournamentListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String response)
    {
        fragment.progress.setVisibility(View.GONE);
        fragment.shimmerAdapter.hide();
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            JSONArray tournamentList = response.getJSONObject("XSCData").getJSONArray("TOURNAMENT_LIST");
            // Entries are appended without clearing the list first, so a second successful reply
            // adds to what is already there.
            for(int i = 0; i < tournamentList.length(); i++) {
                fragment.allTournaments.add(new TournamentInfo(tournamentList.getJSONObject(i)));
            }

            // The size check covers the whole list, so the empty state shows only when neither
            // this reply nor any earlier one added a tournament.
            if (fragment.allTournaments.size() == 0) {
                fragment.linearTournamentRecyclerviewList.setVisibility(View.GONE);
                fragment.textMessageForNoTournament.setVisibility(View.VISIBLE);
                fragment.linearTournamentName.setVisibility(View.VISIBLE);
                fragment.myTournamentRecycler.setVisibility(View.GONE);
            }

            fragment.tournamentAdapter.notifyDataSetChanged();
            fragment.shimmerAdapter.hide();
            fragment.progress.setVisibility(View.GONE);
            fragment.applyFilter();
        } catch (Exception e) {
            Log.e("error 391a", "excep " + e);
        }
    }

    @Override
    public void onError(String message)
    {
        fragment.progress.setVisibility(View.GONE);
        fragment.shimmerAdapter.hide();
    }
}
