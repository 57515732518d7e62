/*
 * Receives the team list for the create-match screen. On success it swaps the loading view for the
 * RecyclerView and hands the XSCData array to populateTeams with an empty second argument; message
 * and error replies change nothing.
 */
package com.brinerio.gsem.match;

import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import com.brinerio.gsem.helpers.ResponseListener;

class CreateMatchTeamsCallback implements ResponseListener {
    final CreateMatchFragment fragment;

    CreateMatchTeamsCallback(CreateMatchFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onSuccess(JSONObject object) {
        // Views are switched before parsing, so a malformed reply still hides the loader and then
        // shows its error as a toast.
        fragment.loadTeams.setVisibility(View.GONE);
        fragment.recyclerView.setVisibility(View.VISIBLE);

        try {
            JSONArray array = object.getJSONArray("XSCData");
            fragment.populateTeams(array, "");

        } catch (Exception err) {
            Toast.makeText(fragment.getActivity(), err.getMessage(), Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onError(String message) {

    }
}
