/*
 * Receives fused location updates for NearMatchesFragment. It copies each location into the
 * fragment's latitude and longitude text and sends the near-matches request while one is still
 * pending.
 */
package com.brinerio.gsem.onboarding;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

class NearMatchesLocationCallback extends LocationCallback {
  private final NearMatchesFragment target;

  NearMatchesLocationCallback(NearMatchesFragment target) {
    this.target = target;
  }

  @Override
  public void onLocationResult(LocationResult locationResult) {
    for (Location location : locationResult.getLocations())
    {
      target.latitude = String.valueOf(location.getLatitude());
      target.longitude = String.valueOf(location.getLongitude());
      // sendNearMatchesRequest clears locationPending, so within a batch only the first location
      // sends and later ones only overwrite the coordinates.
      if (target.locationPending)
        target.sendNearMatchesRequest();
    }
  }
}
