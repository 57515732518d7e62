/*
 * Once the server accepts the update, closes the match-players fragment and tells its listener
 * selection is done. Messages and errors are ignored, so the fragment stays open.
 */
package com.brinerio.gsem.tournamentToss;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class RefreshResponseHandler implements ResponseListener {
    final ChooseMatchPlayersFragment fragment;

    RefreshResponseHandler(ChooseMatchPlayersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String msg) {
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // The fragment is updated first. If that throws, onSelectionDone is not called.
            fragment.dismiss();
            fragment.listener.onSelectionDone();
        } catch (Exception e) {
            // An exception from dismiss or from the callback is only logged.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String errorMessage) {
    }
}
