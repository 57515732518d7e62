/*
 * Rebuilds the point table's group list from a server reply. It clears the fragment's groups and
 * adds each group in XSCData that has at least one team. It then refreshes the adapter and shows
 * the empty message when no groups are left.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

class PointTableResponseListener implements ResponseListener {
    final PointTableFragment fragment;


    PointTableResponseListener(PointTableFragment target) {
        fragment = target;
    }


    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onSuccess(JSONObject result) {
        try {
            // Clearing first means a failed parse leaves an empty or partial list, never stale
            // entries from an earlier reply.
            fragment.groups.clear();
            JSONArray resArray = result.getJSONArray("XSCData");

            for (int i = 0; i < resArray.length(); i++) {
                JSONObject jsonObj = resArray.getJSONObject(i);
                TournamentGroup pointGroup = new TournamentGroup(jsonObj);

                if (pointGroup.getTeamDetails().length() > 0) {
                    fragment.groups.add(pointGroup);
                }
            }

            fragment.groupAdapter.notifyDataSetChanged();
            fragment.noPointAvailable.setVisibility(View.GONE);
            if (fragment.groups.size() == 0)
                fragment.noPointAvailable.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            // On any exception the groups already parsed are kept and shown; for example, if the
            // third group fails, the first two stay if they have teams.
            fragment.groupAdapter.notifyDataSetChanged();
            fragment.noPointAvailable.setVisibility(
                    fragment.groups.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onError(String message) {
    }
}
