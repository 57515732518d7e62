package com.brinerio.gsem.manageTournament;

import android.util.Log;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SponserListLoadCallback implements ResponseListener {
  final SponserFragment fragment;

  SponserListLoadCallback(SponserFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onMessage(String msg) {
  }

  @Override
  public void onSuccess(JSONObject json) {
    // The list is cleared before the status check, so a non-zero status or a parse error leaves it
    // empty.
    fragment.sponsors.clear();
    try {
      if ("0".equals(json.getString("XSCStatus"))) {
          JSONArray array = json.getJSONArray("XSCData");
          JSONObject sponser;

        for(int i = 0; array.length() > i; ++i) {
          sponser = array.getJSONObject(i);
          SponserItem item = new SponserItem(sponser);
          fragment.sponsors.add(item);
        }
      }
      // The refresh and the empty-view update run once, after the loop, so an empty XSCData array
      // also clears the rows and shows the empty view.
      fragment.adapter.notifyDataSetChanged();
      fragment.updateEmptyView();
    Log.e("success", "json" + json);
    }catch (JSONException e) {
      e.printStackTrace();

    }
  }

  @Override
  public void onError(String error) {
  }
}
