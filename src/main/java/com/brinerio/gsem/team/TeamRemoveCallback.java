/*
 * Handles the reply to a team-remove request for the player menu presenter by turning off its
 * loader in every case. On success, status 0 refreshes the adapter, and the server's XSCMessage is
 * toasted whatever the status. A JSON error is swallowed, so no toast appears then.
 */
package com.brinerio.gsem.team;

import android.util.Log;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class TeamRemoveCallback implements ResponseListener {
  final PlayerMenuListener presenter;

  TeamRemoveCallback(PlayerMenuListener presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onMessage(String result) {
    presenter.loader.setLoading(false);
    Log.e("onError", "result" + result);
  }

  @Override
  public void onSuccess(JSONObject response) {
    try {
      presenter.loader.setLoading(false);
      if (response.getInt("XSCStatus") == 0) {
        presenter.adapter.notifyDataSetChanged();
      }
      Toast.makeText(presenter.context, response.getString("XSCMessage"), Toast.LENGTH_SHORT).show();
    } catch (Exception ignored) {
    }
  }

  @Override
  public void onError(String result) {
    presenter.loader.setLoading(false);
    Log.e("onFail", "result" + result);
  }
}
