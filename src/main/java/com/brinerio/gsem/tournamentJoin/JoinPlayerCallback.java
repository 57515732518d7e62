package com.brinerio.gsem.tournamentJoin;

import org.json.JSONObject;

import com.brinerio.gsem.helpers.ResponseListener;

/**
 * Reports a single player's join to the host, then calls dismiss().
 */
class JoinPlayerCallback implements ResponseListener {
    final TournamentJoinParentFragment fragment;
    final String userId;

    JoinPlayerCallback(TournamentJoinParentFragment tournamentJoinParentFragment, String string) {
        this.fragment = tournamentJoinParentFragment;
        this.userId = string;
    }

    @Override
    public void onError(String errorMessage) {
        System.out.println("final call on Failed " + errorMessage);
    }

    @Override
    public void onMessage(String message) {
        System.out.println("final call on error" + message);
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // Any exception is caught, including one from a null listener, and dismiss() is skipped if
            // onSelectionMade throws.
            this.fragment.listener.onSelectionMade(this.userId, "player");
            this.fragment.dismiss();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
