/*
 * Response listener for a nearby-place search that hides the activity's progress indicator on
 * every outcome and, on success, passes its stored type, query and coordinates with the response
 * to handleGroundResponse.
 */
package com.brinerio.gsem;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class PlaceNearbyCallback implements ResponseListener {
  final PlaceSelectActivity activity;

  final int type;

  final String query;

  final double latitude;

  final double longitude;

  PlaceNearbyCallback(PlaceSelectActivity activity, int type, String query, double latitude, double longitude) {
    this.activity = activity;
    this.type = type;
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
    // The third argument is 1 here, where PlaceFetchCallback passes 0.
    activity.handleGroundResponse(type, response, 1, query, latitude, longitude);
  }

  @Override
  public void onError(String message) {
    activity.showProgress(false);
  }
}
