/*
 * Handles a server reply for InviteGuestPlayerFragment. When XSCStatus is "0" and the fragment's
 * teamId is set, it calls onDialogClose on the fragment's listener with that id; any other status
 * shows XSCMessage in a toast. A missing field raises JSONException, which is only printed.
 * onMessage and onError do nothing.
 */
package com.brinerio.gsem.onboarding;

import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class GuestInviteResultListener implements ResponseListener {
  final InviteGuestPlayerFragment fragment;

  GuestInviteResultListener(InviteGuestPlayerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onMessage(String message) {
  }

  @Override
  public void onSuccess(JSONObject result) {
    try {
      if (result.getString("XSCStatus").equals("0")) {
        if (fragment.teamId != null) {
          fragment.listener.onDialogClose(fragment.teamId);
        }
      } else {
        Toast.makeText(fragment.getActivity(), String.valueOf(result.getString("XSCMessage")), Toast.LENGTH_SHORT).show();
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onError(String error) {
  }
}
