/*
 * Reacts to a request that changed fixtures by ignoring the success payload and calling
 * fetchFixtures to reload; messages and errors are only written to the error log.
 */
package com.brinerio.gsem.tournamentMatch;

import android.util.Log;

import org.json.JSONObject;

import com.brinerio.gsem.helpers.ResponseListener;

class CustomFixturesResponseHandler implements ResponseListener {
  final CustomFixturesFragment fragment;

  CustomFixturesResponseHandler(CustomFixturesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onMessage(String message) {
    Log.e("onError", "result" + message);
  }

  @Override
  public void onSuccess(JSONObject response) {
    fragment.fetchFixtures();
  }

  @Override
  public void onError(String message) {
    Log.e("onFail", "result" + message);
  }
}
