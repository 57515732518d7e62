/*
 * Handles the reply about permission to create a tournament. It stops the progress bar and,
 * depending on the CAN_CREATE_TOURNAMENT flag, reveals the creation card and hides the conditions
 * text.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class CreatePermissionCallback implements ResponseListener {
    final TournamentCreateFragment fragment;

    CreatePermissionCallback(TournamentCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            this.fragment.progressBar.setVisibility(View.GONE);
            // The status value is not used, but reading it throws when the key is missing, which
            // skips the rest.
            response.getString("XSCStatus");
            boolean canCreate = response.getJSONObject("XSCData").getBoolean("CAN_CREATE_TOURNAMENT");
            // The card is revealed only when the permission flag differs from the fragment's
            // nameEdited flag.
            if(Boolean.valueOf(canCreate).booleanValue() != fragment.nameEdited) {
                fragment.progressBar.setVisibility(View.GONE);
                fragment.card.setVisibility(View.VISIBLE);
                fragment.tournamentCondition.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
