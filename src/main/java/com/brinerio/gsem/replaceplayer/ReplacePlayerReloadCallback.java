/*
 * Ends a replace-player reload request. Every outcome hides the fragment's progress indicator, and
 * only a success also tells the fragment's listener, if one is set, that players were invited. The
 * response body is never read, so any JSON reply counts as success.
 */
package com.brinerio.gsem.replaceplayer;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class ReplacePlayerReloadCallback implements ResponseListener {
    final ReplacePlayerFragment fragment;

    ReplacePlayerReloadCallback(ReplacePlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String message) {
        fragment.setProgressVisible(false);
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            fragment.setProgressVisible(false);
            if (fragment.listener != null) {
                fragment.listener.onPlayersInvited();
            }
        } catch (Exception ex) {
            fragment.showToast(ex.getMessage());
        }
    }

    @Override
    public void onError(String error) {
        fragment.setProgressVisible(false);
    }
}
