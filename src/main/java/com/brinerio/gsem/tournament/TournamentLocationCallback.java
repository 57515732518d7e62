/*
 * Location update handler. It stores each reported location's latitude and longitude as strings on
 * the fragment and requests nearby tournaments while the fragment's initialLoad flag is set.
 */
package com.brinerio.gsem.tournament;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

class TournamentLocationCallback extends LocationCallback {
    final TournamentListFragment fragment;

    TournamentLocationCallback(TournamentListFragment tournamentListFragment) {
        this.fragment = tournamentListFragment;
    }

    @Override
    public void onLocationResult(LocationResult result) {
        for (Location location : result.getLocations()) {
            this.fragment.latitude = String.valueOf(location.getLatitude());
            this.fragment.longitude = String.valueOf(location.getLongitude());
            // Runs once per location in the batch, so several locations in one result trigger
            // several fetches while initialLoad stays true.
            if (this.fragment.initialLoad) {
                this.fragment.fetchNearbyTournaments();
            }
        }
    }
}
