/*
 * Rebuilds MatchScorecard objects from a parcel through its protected constructor, and allocates
 * arrays whose slots start null.
 */
package com.brinerio.gsem.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MatchScorecardCreator implements Parcelable.Creator<MatchScorecard> {
    @Override
    public MatchScorecard createFromParcel(Parcel source) {
        return new MatchScorecard(source);
    }

    @Override
    public MatchScorecard[] newArray(int size) {
        return new MatchScorecard[size];
    }
}
