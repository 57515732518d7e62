/*
 * Passes the player-details reply to PlayerDetailsFragment.loadPlayers and shows any exception
 * message as a toast. Message and error replies turn loading off, while success leaves the loading
 * state untouched here.
 */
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
        this.fragment.setLoading(false);
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            this.fragment.loadPlayers(response);
        } catch (Exception e) {
            this.fragment.showToast(e.getMessage());
        }

    }

    @Override
    public void onError(String message) {
        this.fragment.setLoading(false);
    }
}
