/*
 * Handles the server reply to an edit-overs request by writing straight to EditOverFragment's
 * pageLoading and editOvers views. Every callback hides the loading indicator. Only a success
 * reply whose XSCStatus equals AppHelper.STATUS_OK shows the message and closes the edit screen.
 * Other statuses and unreadable JSON show a toast and make editOvers visible again so the user can
 * retry.
 */
package com.brinerio.gsem.scoring;

import android.util.Log;
import android.view.View;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class EditOverResponseListener implements ResponseListener {
  final EditOverFragment fragment;

  EditOverResponseListener(EditOverFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onMessage(String message) {
    fragment.pageLoading.setVisibility(View.GONE);
    Log.e("onError", "result" + message);
  }

  @Override
  public void onSuccess(JSONObject result) {
    try {
      fragment.pageLoading.setVisibility(View.GONE);
      if (result.getInt("XSCStatus") == AppHelper.STATUS_OK) {
        fragment.showToast(result.getString("XSCMessage"));
        fragment.closeEditScreen();
      } else {
        // Throwing here sends a non-OK status through the same catch block as a missing key, so
        // the server's XSCMessage becomes the toast text.
        throw new Exception(result.getString("XSCMessage"));
      }
    } catch (Exception e) {
      fragment.editOvers.setVisibility(View.VISIBLE);
      fragment.pageLoading.setVisibility(View.GONE);
      fragment.showToast(e.getMessage());
    }
  }

  @Override
  public void onError(String message) {
    fragment.pageLoading.setVisibility(View.GONE);
    Log.e("onFail", "result" + message);
  }
}
