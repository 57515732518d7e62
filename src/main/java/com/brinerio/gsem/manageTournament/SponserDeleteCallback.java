package com.brinerio.gsem.manageTournament;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

/**
 * The position is captured when the request is made, so fragment.sponsors must not change before
 * the reply arrives.
 */
class SponserDeleteCallback implements ResponseListener {
  final SponserFragment fragment;

  final int position;

  SponserDeleteCallback(SponserFragment fragment, int position) {
    this.fragment = fragment;
    this.position = position;
  }

  @Override
  public void onMessage(String msg) {
  }

  @Override
  public void onSuccess(JSONObject json) {
    try{
      // The reply's status is not checked. An out-of-range position throws and is caught and
      // logged here.
      fragment.sponsors.remove(this.position);
      fragment.adapter.notifyItemRemoved(this.position);
      fragment.adapter.notifyItemRangeChanged(this.position, fragment.sponsors.size() - this.position);
      fragment.updateEmptyView();

    }catch (Exception e){
      e.printStackTrace();

    }
  }

  @Override
  public void onError(String msg) {
  }
}
