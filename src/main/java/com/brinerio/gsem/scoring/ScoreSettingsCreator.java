/*
 * Rebuilds ScoreSettings from a Parcel through its Parcel constructor and allocates arrays of the
 * requested size.
 */
package com.brinerio.gsem.scoring;

import android.os.Parcel;
import android.os.Parcelable;

final class ScoreSettingsCreator implements Parcelable.Creator<ScoreSettings> {
  public ScoreSettings createFromParcel(Parcel p) {
    return new ScoreSettings(p);
  }

  public ScoreSettings[] newArray(int size) {
    return new ScoreSettings[size];
  }
}
