/*
 * Rebuilds ScoreSummary objects from a Parcel through its Parcel constructor and allocates
 * ScoreSummary arrays.
 */
package com.brinerio.gsem.scoring;

import android.os.Parcel;
import android.os.Parcelable;

final class ScoreStateCreator implements Parcelable.Creator<ScoreSummary> {
  public ScoreSummary createFromParcel(Parcel p) {
    return new ScoreSummary(p);
  }

  public ScoreSummary[] newArray(int size) {
    return new ScoreSummary[size];
  }
}
