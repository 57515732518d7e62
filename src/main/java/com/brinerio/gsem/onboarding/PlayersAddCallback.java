/*
 * Handles the reply to the add-team-players request for InvitePlayersFragment. All three callbacks
 * lower the loading state. Only success shows a toast and notifies the parent listener when one is
 * attached.
 */
package com.brinerio.gsem.onboarding;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class PlayersAddCallback implements ResponseListener {

    final InvitePlayersFragment fragment;

    PlayersAddCallback(InvitePlayersFragment fragment) {

        this.fragment = fragment;
    }


    @Override
    public void onMessage(String msg) {

        fragment.setLoading(false);
    }


    /*
         Players were added to the team
     */
    @Override
    public void onSuccess(JSONObject response) {
        fragment.setLoading(false);
        // Any exception from the toast or the listener is caught and its message is shown as a
        // toast instead.
        try {
            fragment.showToast("Player added successfully");
            if (fragment.listener != null)
                fragment.listener.onPlayersAdded();
        } catch (Exception e) {
            fragment.showToast(e.getMessage());
        }
    }

    @Override
    public void onError(String error) {
        fragment.setLoading(false);
    }
}
