package com.brinerio.gsem.dashboard;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class PlayerDetailsResponseHandler implements ResponseListener {
    final PlayerDetailsFragment fragment;

    PlayerDetailsResponseHandler(PlayerDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String message) {
        PlayerDetailsFragment.setLoading(this.fragment, false);
    }

    /**
     * Loading is not cleared on success here; any exception from loadPlayers becomes a toast with
     * its message.
     */
    @Override
    public void onSuccess(JSONObject response) {
        try {
            PlayerDetailsFragment.loadPlayers(this.fragment, response);
        } catch (Exception e) {
            this.fragment.showToast(e.getMessage());
        }

    }

    @Override
    public void onError(String message) {
        PlayerDetailsFragment.setLoading(this.fragment, false);
    }
}
