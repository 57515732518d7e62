/*
 * Stores each location update's coordinates on the tournament sheet as strings, and loads
 * tournaments while the sheet's firstLoad flag is set.
 */
package com.brinerio.gsem.dashboard;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

class TournamentLocationCallback extends LocationCallback {

    final TournamentLisBottomSheetFragment fragment;

    TournamentLocationCallback(TournamentLisBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocationResult(LocationResult result) {
        for (Location location : result.getLocations()) {
            fragment.latitude = String.valueOf(location.getLatitude());
            fragment.longitude = String.valueOf(location.getLongitude());
            // One result can hold several locations. Each pass overwrites the coordinates, so
            // while firstLoad stays true every location starts a load, and the last fix's values
            // are the ones kept.
            if (fragment.firstLoad) {
                fragment.loadTournaments();
            }
        }
    }
}
