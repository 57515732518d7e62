/*
 * Reacts to a score request for ScoreActivity; every callback hides the page loading view and
 * dismisses the activity's alert dialog when one exists. On success it first clears the match
 * cache and reloads match info, and shows any exception from that as a toast.
 */
package com.brinerio.gsem.scoring;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class ScoreLoadListener implements ResponseListener {
  final ScoreActivity activity;

  ScoreLoadListener(ScoreActivity activity) {
    this.activity = activity;
  }

  /**
   * The error text is dropped; only the loading view and dialog are dealt with.
   */
  public void onError(String error) {
    this.activity.pageLoading.setVisibility(View.GONE);
    AlertDialog dialog;
    // The null check covers the case where no dialog was ever created.
    if (this.activity.alertDialog != null) {
      dialog = this.activity.alertDialog;
      dialog.dismiss();
    }
  }

  public void onMessage(String message) {
    this.activity.pageLoading.setVisibility(View.GONE);
    AlertDialog dialog;
    if (this.activity.alertDialog != null) {
      dialog = this.activity.alertDialog;
      dialog.dismiss();
    }
  }

  public void onSuccess(JSONObject response) {
    this.activity.pageLoading.setVisibility(View.GONE);
    try {
      this.activity.clearMatchCache();
      this.activity.loadMatchInfo();
      if (this.activity.alertDialog != null) {
        AlertDialog dialog = this.activity.alertDialog;
        dialog.dismiss();
      }
    } catch (Exception ex) {
      // The dialog is still dismissed after a failure.
      Toast.makeText(this.activity.getApplicationContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
      AlertDialog dialog;
      if (this.activity.alertDialog != null) {
        dialog = this.activity.alertDialog;
        dialog.dismiss();
      }
    }
  }
}
