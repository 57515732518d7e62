/*
 * Turns off the presenter's loader for every outcome of an update request. On success, status 0
 * passes the whole response to onRemoveResult, and XSCMessage is toasted for any status. A JSON
 * error is swallowed, so nothing is shown. onMessage and onError only log.
 */
package com.brinerio.gsem.team;

import android.util.Log;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class TeamUpdateCallback implements ResponseListener {
  final PlayerMenuListener presenter;

  TeamUpdateCallback(PlayerMenuListener presenter) {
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
        presenter.onRemoveResult(response);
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
