/*
 * Response listener for a notify request: onMessage and onError log the message under separate
 * tags, and onSuccess only reads XSCStatus and, when it equals AppHelper.STATUS_OK, reads XSCData
 * as an int.
 */
package com.brinerio.gsem;

import android.util.Log;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class NotifyCallback implements ResponseListener {
  final TabbedDashboardActivity activity;

  NotifyCallback(TabbedDashboardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onMessage(String message) {
    Log.e("notify result","err "+message);
  }

  @Override
  public void onSuccess(JSONObject response) {
    try{
      // A missing or non-numeric field throws JSONException, which is caught below.
      if (response.getInt("XSCStatus")==AppHelper.STATUS_OK) {
        response.getInt("XSCData");
      }
    }catch (Exception e){
      // malformed responses are ignored
    }
  }

  @Override
  public void onError(String message) {
    Log.e("notify fail","err "+message);
  }
}
