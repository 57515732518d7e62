/*
 * Handles a reply carrying a player's full name for InviteGuestPlayerFragment. On status "0" it
 * reads FULL_NAME from XSCData and shows it in the name field. It also shows the add button, hides
 * the next and add-from-contacts buttons, and locks the phone field. Other statuses toast
 * XSCMessage; JSON errors are only printed.
 */
package com.brinerio.gsem.onboarding;

import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class GuestPlayerNameListener implements ResponseListener {
  final InviteGuestPlayerFragment fragment;

  GuestPlayerNameListener(InviteGuestPlayerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onMessage(String message) {
  }

  @Override
  public void onSuccess(JSONObject result) {
    try {
      if (result.getString("XSCStatus").equals("0")) {
        JSONObject dataObj = result.getJSONObject("XSCData");
        String name = dataObj.getString("FULL_NAME");
        // The form changes only while the name field is still hidden, so a repeated reply leaves
        // an already filled form alone.
        if (fragment.guestPlayerName.getVisibility() == View.GONE) {
          fragment.guestPlayerName.setText(name);
          fragment.guestPlayerName.setVisibility(View.VISIBLE);
          fragment.addGuestPlayer.setVisibility(View.VISIBLE);
          fragment.btnNext.setVisibility(View.GONE);
          fragment.BtnAddFromContacts.setVisibility(View.GONE);
          fragment.guestPlayerPhoneNo.setClickable(false);
          fragment.guestPlayerPhoneNo.setEnabled(false);
          // An empty FULL_NAME leaves the name field editable so the user can type one; any
          // returned name locks it.
          if (fragment.guestPlayerName.getText().toString().isEmpty()) {
            fragment.guestPlayerName.setClickable(true);
            fragment.guestPlayerName.setEnabled(true);
          } else {
            fragment.guestPlayerName.setClickable(false);
            fragment.guestPlayerName.setEnabled(false);
          }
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
