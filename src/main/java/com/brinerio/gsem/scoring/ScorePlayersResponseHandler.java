/*
 * Completes a score-players request for one key and PlayerScoreCard. On success it hides the
 * fragment's progress view, then notifies the players listener and after it the dialog listener.
 * Otherwise it hides the progress and shows a toast.
 */
package com.brinerio.gsem.scoring;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

/**
 * Handles the reply to a score-players request for one key. onMessage and onError hide the
 * progress; callApi has already shown their message.
 */
class ScorePlayersResponseHandler implements ResponseListener {
    final SelectScorePlayersFragment fragment;

    final String key;

    final PlayerScoreCard player;

    ScorePlayersResponseHandler(SelectScorePlayersFragment selectScorePlayersFragment, String key, PlayerScoreCard playerScoreCard) {
        this.fragment = selectScorePlayersFragment;
        this.key = key;
        this.player = playerScoreCard;
    }

    @Override
    public void onMessage(String result) {
        Log.e("onError", "result" + result);
        fragment.scorePlayersProgress.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(JSONObject result) {
        try {
            // XSCStatus is read as an int; a missing or non-numeric value throws JSONException,
            // which the catch turns into a toast of its message.
            if (result.getInt("XSCStatus") == AppHelper.STATUS_OK) {
                // The return below keeps the success path away from the throw.
                fragment.scorePlayersProgress.setVisibility(View.GONE);
                fragment.playersListener.onPlayersSelected(key, fragment.matchId);
                fragment.dialogListener.onPlayerChanged(key, fragment.matchId, this.player.getFours());
                return;
            }

            // A non-OK status is reported by throwing the reply's XSCMessage so the shared catch
            // shows it. That catch also receives anything either listener throws, and then hides
            // the progress again.
            throw new Exception(result.getString("XSCMessage"));
        } catch (Exception e) {
            fragment.scorePlayersProgress.setVisibility(View.GONE);
            Toast.makeText(fragment.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String result) {
        Log.e("onFail", "result" + result);
        fragment.scorePlayersProgress.setVisibility(View.GONE);
    }
}
