/*
 * Handles the server reply to an add-sponsor request. On status "0" it tells the static sponsor
 * listener, if one is set, that a sponsor was added, and then closes the dialog.
 */
package com.brinerio.gsem.manageTournament;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class AddSponserResponseCallback implements ResponseListener {
  final AddSponserDialogFrag dialog;

  AddSponserResponseCallback(AddSponserDialogFrag dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onMessage(String msg) {
  }

  @Override
  public void onSuccess(JSONObject json) {
    try {
      // Any other status leaves the dialog open. A missing XSCStatus key throws a JSONException,
      // which is only printed.
      if (json.getString("XSCStatus").equals("0")) {
        if (AddSponserDialogFrag.sponserListener != null) {
          AddSponserDialogFrag.sponserListener.onSponserAdded();
        }
        this.dialog.closeDialog();
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onError(String msg) {
  }
}
