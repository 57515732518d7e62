package com.brinerio.gsem.manageTournament;

import android.util.Log;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class SponserListReloadCallback implements ResponseListener {
  final SponserFragment fragment;

  SponserListReloadCallback(SponserFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onMessage(String msg) {
  }

  @Override
  public void onSuccess(JSONObject json) {
    // Clears the list first, and tells the adapter, so no row of the old list stays shown. Only
    // status "0" fetches it again through loadSponsorDetails(); otherwise it stays empty.
    fragment.sponsors.clear();
    fragment.adapter.notifyDataSetChanged();
    try{
      if("0".equals(json.getString("XSCStatus"))){
        fragment.loadSponsorDetails();
      }
      Log.e("success","json"+json);

    }catch (JSONException e){
      e.printStackTrace();

    }
  }

  @Override
  public void onError(String msg) {
  }
}
