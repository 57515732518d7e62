/*
 * Handles a successful scorer change for LiveCameraManFragment. It reports the change through the
 * app, makes sure the socket is connected, emits scorer_changed when connected, rejoins the
 * match's score updates, and broadcasts UPDATE_MATCH_LIST locally. It then confirms with a toast
 * and calls the fragment's team-select callback.
 */
package com.brinerio.gsem.scoring;

import android.content.Intent;
import android.util.Log;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import com.brinerio.gsem.MyApp;
import com.brinerio.gsem.helpers.ResponseListener;

import io.socket.client.Socket;

import org.json.JSONObject;

/**
 * 
 * scorer change listener
 *
 * scorer changed response
 *
 */
class ScorerChangeListener implements ResponseListener {
    final LiveCameraManFragment fragment;

    ScorerChangeListener(LiveCameraManFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // Needs the fragment to be attached: getActivity returning null throws, and the catch
            // below skips all later steps.
            MyApp myApp = (MyApp) fragment.getActivity().getApplicationContext();
            myApp.sendScorerChanged("" + fragment.matchId);

            MyApp app = MyApp.getInstance();
            Socket socket = app.getSocket();

            // Asks the app to connect when there is no socket or it is disconnected.
            if (socket == null || !socket.connected())
                app.connectSocket();

            // Emits only when the socket is connected at this check; otherwise the emit is
            // skipped.
            if (socket != null && socket.connected())
                socket.emit("scorer_changed", fragment.matchId);

            app.joinAndUpdateScore("" + fragment.matchId);

            // Local broadcast, seen only by receivers in this process that are registered for
            // UPDATE_MATCH_LIST.
            Intent intent = new Intent("UPDATE_MATCH_LIST");
            intent.putExtra("update", "update");
            LocalBroadcastManager.getInstance(fragment.getActivity()).sendBroadcast(intent);

            Toast.makeText(fragment.getContext(), "Scorer choosed successfully", Toast.LENGTH_SHORT)
                    .show();

            // Called last, only after every earlier step has succeeded.
            fragment.teamSelectListener.onTeamSelect();
        } catch (Exception e) {
            // Any failure is logged, and the toast and callback are skipped.
            Log.e("ScorerChangeListener", "Scorer change handling failed", e);
        }
    }

    @Override
    public void onMessage(String result) {

    }

    @Override
    public void onError(String result) {

    }
}
