/*
 * Hides the progress bar in every outcome. On success it reports the fragment's teamId through
 * onGroupIdChanged, then dismisses the fragment.
 */
package com.brinerio.gsem.team;

import android.util.Log;
import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class TeamRefreshCallback implements ResponseListener {
  final TeamDetailFrag fragment;

  TeamRefreshCallback(TeamDetailFrag frag) {
    fragment = frag;
  }

  @Override
  public void onMessage(String result) {
    Log.e("onError", "result" + result);
    fragment.progressBar.setVisibility(View.GONE);
  }

  @Override
  public void onSuccess(JSONObject jsonObject) {
    Log.e("success", "json" + jsonObject);
    fragment.progressBar.setVisibility(View.GONE);
    fragment.listener.onGroupIdChanged(fragment.teamId);
    fragment.dismiss();
    try {
      // The looked-up value is discarded, and with the empty catch the response content cannot
      // change the outcome above.
      jsonObject.getJSONObject("XSCData");
    } catch (Exception ignored) {
    }
  }

  @Override
  public void onError(String result) {
    Log.e("onFail", "result" + result);
    fragment.progressBar.setVisibility(View.GONE);
  }
}
