/*
 * Response listener that reloads the sponsor list through loadSponsorDetails() after any
 * successful reply; onMessage and onError do nothing, so a failure leaves the list as it was.
 */
package com.brinerio.gsem.manageTournament;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class SponserActionDoneCallback implements ResponseListener {
  final SponserFragment fragment;

  SponserActionDoneCallback(SponserFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onMessage(String msg) {
  }

  @Override
  public void onSuccess(JSONObject json) {
    fragment.loadSponsorDetails();
  }

  @Override
  public void onError(String msg) {
  }
}
