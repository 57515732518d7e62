/*
 * Text watcher on the place field that restarts the nearby search on every edit: it cancels
 * in-flight Volley requests tagged with the activity's requestTag, saves the text as placeName and
 * searches with it.
 */
package com.brinerio.gsem;

import android.text.Editable;
import android.text.TextWatcher;

import com.brinerio.gsem.helpers.RequestManager;

class PlaceQueryWatcher implements TextWatcher {
  final PlaceSelectActivity activity;

  PlaceQueryWatcher(PlaceSelectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // cancel pending requests before starting a new search
    RequestManager.getInstance(activity.getApplicationContext()).getRequestQueue().cancelAll(activity.requestTag);
    // placeName is set before searchNearby so the activity's field and the search use the same
    // text.
    activity.placeName = String.valueOf(s);
    activity.searchNearby(activity.placeName);
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
