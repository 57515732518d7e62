/*
 * Dialog fragment holding five match-detail text views and a cancel action, all filled in by its
 * view binding.
 */
package com.brinerio.gsem.scoring;

import android.support.v4.app.DialogFragment;

import android.widget.TextView;

public class ChangeStrikerFragment extends DialogFragment {

  public void cancel() {
    throw null;
  }

  TextView matchLocation;

  TextView matchDateTime;

  TextView matchBallType;

  TextView matchTotalPlayers;

  TextView matchOvers;
}
