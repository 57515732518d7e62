/*
 * Refills the fragment's group list from the XSCData array, refreshes the adapter and selects the
 * group matching currentGroupId. onMessage and onError only log.
 */
package com.brinerio.gsem.team;

import android.util.Log;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.match.TournamentGroup;

import org.json.JSONArray;
import org.json.JSONObject;

class TeamMatchesCallback implements ResponseListener {
  final TeamDetailFrag fragment;

  TeamMatchesCallback(TeamDetailFrag frag) {
    fragment = frag;
  }

  @Override
  public void onMessage(String result) {
    Log.e("onError", "result" + result);
  }

  @Override
  public void onSuccess(JSONObject jsonObject) {
    try {
      // Cleared first so repeated loads replace the list instead of growing it.
      fragment.groups.clear();
      JSONArray dataArr = jsonObject.getJSONArray("XSCData");
      int selectedMatchPos = 0;
      for (int k = 0; k < dataArr.length(); k++) {
        JSONObject dataObj = dataArr.getJSONObject(k);
        TournamentGroup info = new TournamentGroup(dataObj);
        fragment.groups.add(info);

        // Compares ids as strings, with 12 becoming "12". The last match wins, and when nothing
        // matches the spinner selects position 0.
        if (info.getGroupId().equals("" + fragment.currentGroupId)) {
          selectedMatchPos = k;
        }
      }
      fragment.groupAdapter.notifyDataSetChanged();
      fragment.groupSpinner.setSelection(selectedMatchPos);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onError(String result) {
    Log.e("onFail", "result" + result);
  }
}
