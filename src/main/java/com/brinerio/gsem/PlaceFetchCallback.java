/*
 * Response listener for a place fetch: every outcome hides the activity's progress indicator, and
 * a success hands the response to handleGroundResponse along with the query and coordinates the
 * listener was built with.
 */
package com.brinerio.gsem;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class PlaceFetchCallback implements ResponseListener {
  final PlaceSelectActivity activity;

  final String query;

  final double latitude;

  final double longitude;

  PlaceFetchCallback(PlaceSelectActivity activity, String query, double latitude, double longitude) {
    this.activity = activity;
    this.query = query;
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  public void onMessage(String message) {
    activity.showProgress(false);
  }

  @Override
  public void onSuccess(JSONObject response) {
    activity.showProgress(false);
    // The fixed arguments 1 and 0 here differ from PlaceNearbyCallback, which passes its stored
    // type and 1.
    activity.handleGroundResponse(1, response, 0, query, latitude, longitude);
  }

  @Override
  public void onError(String message) {
    activity.showProgress(false);
  }
}
