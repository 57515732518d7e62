/*
 * Handles the server reply to the award-winner save that AwardSubmitListener sends, and reaches
 * the fragment's views and host listener through that listener's fragment field. Error and message
 * replies undo the busy state so the user can try again. A success reply reports a MatchModel back
 * to the host.
 */
package com.brinerio.gsem.tournamentMatch;

import android.util.Log;
import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.MatchModel;

import org.json.JSONObject;

class AwardSaveCallback implements ResponseListener {
  final AwardSubmitListener parent;

  AwardSaveCallback(AwardSubmitListener awardSubmitListener) {
    this.parent = awardSubmitListener;
  }

  @Override
  public void onError(String message) {
    // Shows the next button again, because AwardSubmitListener hid it before calling the API.
    this.parent.fragment.nextButton.setVisibility(View.VISIBLE);
    this.parent.fragment.progressBar.setVisibility(View.GONE);
    Log.e("onFail", "result" + message);
  }

  @Override
  public void onMessage(String message) {
    this.parent.fragment.nextButton.setVisibility(View.VISIBLE);
    this.parent.fragment.progressBar.setVisibility(View.GONE);
    Log.e("onError", "result" + message);
  }

  @Override
  public void onSuccess(JSONObject response) {
    // On success only the spinner is cleared, and the next button stays hidden.
    this.parent.fragment.progressBar.setVisibility(View.GONE);
    Log.e("success", "json" + response);
    try {
      if (this.parent.fragment.listener != null) {
        MatchModel match = new MatchModel();
        // The stage string is selectedPosition written in decimal, so a selectedPosition of 3
        // gives a match stage of "3".
        StringBuilder stage = new StringBuilder();
        stage.append("");
        stage.append(this.parent.fragment.selectedPosition);
        match.setMatchStage(stage.toString());
        // defaultLimit is passed as the position argument of onMatchUpdated. When listener is null
        // the save still succeeds but nothing is reported.
        this.parent.fragment.listener.onMatchUpdated(this.parent.fragment.defaultLimit, match);
      }
    } catch (final Exception e) {
      this.parent.fragment.nextButton.setVisibility(View.VISIBLE);
      this.parent.fragment.progressBar.setVisibility(View.GONE);
      Log.e("failed to get", "ignored" + e);
    }
  }
}
