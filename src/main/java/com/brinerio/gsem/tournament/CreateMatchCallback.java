/*
 * Finishes the ground-saving request of the where step and passes the chosen place to the
 * fragment's listener as a create_tournament_match event. Coordinates, action name and description
 * are captured at construction, so the listener receives the values from when the request started.
 */
package com.brinerio.gsem.tournament;

import android.text.TextUtils;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class CreateMatchCallback implements ResponseListener {

    final TournamentWhereFragment fragment;
    final String actionName;
    final double latitude;
    final double longitude;
    final String description;


    CreateMatchCallback(TournamentWhereFragment where, String action,
                        double latitude, double longitude, String description) {
        this.fragment = where;
        this.actionName = action;
        this.latitude = latitude;
        this.longitude = longitude;
        this.description = description;
    }

    @Override
    public void onError(String error) {
        // An error still reports the location, using whatever groundId the fragment already held.
        fragment.listener.onLocationSelected("create_tournament_match", actionName,
                latitude, longitude, fragment.groundId, description, fragment.selectedLocations, fragment.selectedLocationIds);
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // The returned ground id is stored on the fragment before the location check, so it is
            // kept even when the user is asked to pick a location.
            fragment.groundId = response.getString("XSCData");
            if (TextUtils.isEmpty(fragment.txtTournamentLocation.getText().toString())) {
                Toast.makeText(fragment.getActivity(), "select the location", Toast.LENGTH_SHORT).show();
            }
            else {
                fragment.listener.onLocationSelected("create_tournament_match", actionName,
                        latitude, longitude, fragment.groundId, description, fragment.selectedLocations, fragment.selectedLocationIds);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
