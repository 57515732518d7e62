/*
 * Checks the cameraman screen's inputs before submitting. For match requests it adds streaming
 * players when the CD radio is checked and someone is chosen. Otherwise it adds an external stream
 * when a YouTube URL is typed. For live requests it changes the scorer if someone is chosen; each
 * missing input shows a short toast instead.
 */
package com.brinerio.gsem.scoring;

import android.support.v4.app.FragmentActivity;

import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.helpers.AppHelper;

class CameramanSubmitClickListener implements View.OnClickListener {
  final LiveCameraManFragment fragment;

  CameramanSubmitClickListener(LiveCameraManFragment fragment) {
    this.fragment = fragment;
  }

  public void onClick(View v) {
    FragmentActivity context;
    String sct;
    if (this.fragment.actionType == AppHelper.requestCodeMatch) {
      if (this.fragment.radioCd.isChecked()) {
        if (!this.fragment.selectedPlayerId.equals("")) {
          this.fragment.addStreamingPlayers();
        } else {
          context = this.fragment.getActivity();
          sct = "Choose any cameraman";
          Toast.makeText(context, sct, Toast.LENGTH_SHORT).show();
        }
      } else if (!this.fragment.edtYoutubeUrl.getText().toString().trim().equals("")) {
        this.fragment.addExternalStream();
      } else {
        context = this.fragment.getActivity();
        sct = "Please provide valid youtube url";
        Toast.makeText(context, sct, Toast.LENGTH_SHORT).show();
      }
    } else if (this.fragment.actionType == AppHelper.requestCodeLive) {
      if (!this.fragment.selectedPlayerId.equals("")) {
        this.fragment.changeScorer();
      } else {
        context = this.fragment.getActivity();
        sct = "Choose scorer";
        Toast.makeText(context, sct, Toast.LENGTH_SHORT).show();
      }
    }
  }
}
