/*
 * Launches PlaceSelectActivity with the "Match" flag so the user can pick a place for the
 * scheduled match.
 */
package com.brinerio.gsem.tournamentMatch;

import android.content.Intent;
import android.view.View;

import com.brinerio.gsem.PlaceSelectActivity;

class PlaceSelectClickListener implements View.OnClickListener {
    final TournamentScheduleFragment fragment;

    PlaceSelectClickListener(TournamentScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(fragment.getActivity(), PlaceSelectActivity.class);
        i.putExtra("Flag", "Match");
        // Starting from the fragment rather than the activity sends the result to the fragment's
        // onActivityResult, which must match request code 104.
        fragment.startActivityForResult(i, 104);
    }
}
