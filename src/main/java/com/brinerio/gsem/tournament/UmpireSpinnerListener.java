/*
 * Re-runs the umpire search with the stored search text when the source spinner changes, after
 * cancelling any pending request tagged with the fragment's requestTag. The first selection, which
 * Android fires when the spinner is set up, only sets spinnerInitialized and sends no request.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.AdapterView;

import com.brinerio.gsem.helpers.RequestManager;

/**
 * Maps the spinner choice to the source flags (fromMyTeamSelected, fromAppSelected) and searches again.
 */
class UmpireSpinnerListener implements AdapterView.OnItemSelectedListener {
    final TournamentChooseUmpiresFragment fragment;

    UmpireSpinnerListener(TournamentChooseUmpiresFragment target) {
        fragment = target;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // Both flags are reset first, so after the switch exactly one of them is 1, or neither is.
        fragment.fromAppSelected = 0;
        fragment.fromMyTeamSelected = 0;
        // Position 0 sets fromMyTeamSelected, position 1 sets fromAppSelected, and any other position leaves
        // both at 0.
        switch (pos) {
            case 0:
                fragment.fromMyTeamSelected = 1;
                break;
            case 1:
                fragment.fromAppSelected = 1;
                break;
        }
        if(fragment.spinnerInitialized) {
            RequestManager.getInstance(fragment.getActivity()).getRequestQueue().cancelAll(fragment.requestTag);
            fragment.fetchUmpire(fragment.tournamentId, fragment.searchText, fragment.fromAppSelected, fragment.fromMyTeamSelected, "search");
        } else fragment.spinnerInitialized = true;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
