/*
 * Receives the tournament list for MyTournamentListFragment and fills its shared allTournaments
 * list. On success every TOURNAMENT_LIST entry becomes a TournamentInfo, the empty-state views
 * appear if nothing is in the list, the adapter is refreshed, shimmer and progress are hidden, and
 * applyFilter runs last over the filled list. onMessage and onError just hide the loading views.
 */
package com.brinerio.gsem.profile;

import android.util.Log;
import android.view.View;

import com.brinerio.gsem.model.TournamentInfo;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

class TournamentListListener implements ResponseListener
{
    final MyTournamentListFragment fragment;

    TournamentListListener(MyTournamentListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String response)
    {
        fragment.shimmerAdapter.hide();
        fragment.progress.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(JSONObject response)
    {
        try
        {
            JSONArray tournamentList = response.getJSONObject("XSCData").getJSONArray("TOURNAMENT_LIST");
            // Items are added on top of any already held; the list is not cleared here, so
            // repeated replies accumulate.
            for(int i = 0; i < tournamentList.length(); i++)
            {
                fragment.allTournaments.add(new TournamentInfo(tournamentList.getJSONObject(i)));
            }

            // Counts the full list, so an empty reply after earlier results keeps the list views
            // visible.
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
        }
        catch (Exception e)
        {
            Log.e("error 391a", "excep " + e);
        }
    }

    @Override
    public void onError(String message)
    {
        fragment.shimmerAdapter.hide();
        fragment.progress.setVisibility(View.GONE);
    }
}
