/*
 * Refills the fragment's group list from a group-list reply. A placeholder "Select the Group" with
 * id 0 always goes first, so position 0 means that no group is chosen. Groups from XSCData are
 * appended, and the adapter is notified, only when XSCStatus is 0.
 */
package com.brinerio.gsem.match;

import android.util.Log;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

class GroupListCallback implements ResponseListener {
    final TournamentAddTeamFrag fragment;

    GroupListCallback(TournamentAddTeamFrag tournamentAddTeamFrag) {
        this.fragment = tournamentAddTeamFrag;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // Clearing first keeps repeated replies from duplicating entries.
            this.fragment.groups.clear();
            JSONObject resObj = new JSONObject();
            // The placeholder is built locally as JSON, so it passes through the same
            // TournamentGroup constructor as the server entries.
            resObj.put("TOURNAMENT_GROUP_ID", 0);
            resObj.put("NAME", "Select the Group");
            this.fragment.groups.add(new TournamentGroup(resObj));
            if (response.getInt("XSCStatus") == 0) {
                JSONArray resObjs = response.getJSONArray("XSCData");
                for (int i = 0; i < resObjs.length(); i++) {
                    this.fragment.groups.add(new TournamentGroup(resObjs.getJSONObject(i)));
                }
                this.fragment.groupAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String result) {
        Log.e("onFail", "result" + result);
    }

    @Override
    public void onMessage(String result) {
        Log.e("onError", "result" + result);
    }
}
