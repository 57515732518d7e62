package com.brinerio.gsem.scoring;

import a.b.h.a.k;

import android.widget.TextView;

/**
 * Holds the match detail text views that ChangeStrikerFragment_ViewBinding assigns.
 */
public class ChangeStrikerFragment extends k {

  public void cancel() {
    throw null;
  }

  TextView matchLocation;

  TextView matchDateTime;

  TextView matchBallType;

  TextView matchTotalPlayers;

  TextView matchOvers;
}
