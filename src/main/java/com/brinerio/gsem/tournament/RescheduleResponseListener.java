/*
 * Completes a reschedule request. When the reply's XSCStatus is the string "0", it notifies the
 * static rescheduleListener on TournamentRescheduleDialogFrag and dismisses the dialog. Any other
 * status, a missing status, onMessage and onError all leave the dialog open.
 */
package com.brinerio.gsem.tournament;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class RescheduleResponseListener implements ResponseListener {
  final TournamentRescheduleDialogFrag dialog;
  RescheduleResponseListener(TournamentRescheduleDialogFrag dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onMessage(String msg) {

  }

  @Override
  public void onSuccess(JSONObject response) {
    try {
      if (response.getString("XSCStatus").equals("0")) {
        TournamentRescheduleDialogFrag.rescheduleListener.onRescheduled();
        dialog.dismiss();
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onError(String error) {

  }
}
