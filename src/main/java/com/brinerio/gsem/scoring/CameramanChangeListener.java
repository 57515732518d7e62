package com.brinerio.gsem.scoring;

import android.widget.Toast;

import com.brinerio.gsem.MyApp;
import com.brinerio.gsem.helpers.ResponseListener;

import io.socket.client.Socket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Success handler for the cameraman change request.
 */
class CameramanChangeListener implements ResponseListener {
  final LiveCameraManFragment fragment;

  CameramanChangeListener(LiveCameraManFragment fragment) {
    this.fragment = fragment;
  }

  public void onError(String error) {
  }

  public void onMessage(String message) {
  }

  public void onSuccess(JSONObject response) throws JSONException {
    response.put("MATCH_ID", this.fragment.matchId);
    MyApp myApp = MyApp.getInstance();
    Socket socket = myApp.getSocket();
    // Emits cameraman_changed with the match id when socket is non-null and connected() returns true.
    // Otherwise connectSocket is called first and the socket it leaves emits once it connects.
    if (socket != null && socket.connected()) {
      socket.emit("cameraman_changed", new Object[] { this.fragment.matchId });
    } else {
      myApp.connectSocket();
      socket = myApp.getSocket();
      if (socket != null) {
        socket.emit("cameraman_changed", new Object[] { this.fragment.matchId });
      }
    }
    // Runs whether or not the event was emitted.
    myApp.joinAndUpdateScore("" + this.fragment.matchId);
    Toast.makeText(this.fragment.getContext(), "Cameraman choosed successfully", Toast.LENGTH_SHORT).show();
    this.fragment.teamSelectListener.onTeamSelect();
  }
}
