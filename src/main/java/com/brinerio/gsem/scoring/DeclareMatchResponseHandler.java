/*
 * On a successful declare-match reply, reports the stored value and the fragment's match id to the
 * players listener, then sets canDeclare to the string "false". Message and error replies are
 * ignored.
 */
package com.brinerio.gsem.scoring;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class DeclareMatchResponseHandler implements ResponseListener {
    final SelectScorePlayersFragment fragment;
    final String value;

    DeclareMatchResponseHandler(SelectScorePlayersFragment fragment, String value) {
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public void onMessage(String resultflag) {
    }

    @Override
    public void onSuccess(JSONObject result) {
        fragment.playersListener.onPlayersSelected(value, fragment.matchId);
        fragment.canDeclare = "false";
    }

    @Override
    public void onError(String result) {
    }
}
