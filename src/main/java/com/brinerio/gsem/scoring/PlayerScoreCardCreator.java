/*
 * Parcelable.Creator for PlayerScoreCard. It rebuilds a card through the Parcel constructor, which
 * reads runs, wickets, playerId and teamName in the order writeToParcel wrote them, and it
 * allocates typed arrays.
 */
package com.brinerio.gsem.scoring;

import android.os.Parcel;
import android.os.Parcelable;

final class PlayerScoreCardCreator implements Parcelable.Creator<PlayerScoreCard> {
  @Override
  public PlayerScoreCard createFromParcel(Parcel parcel) {
    return new PlayerScoreCard(parcel);
  }

  @Override
  public PlayerScoreCard[] newArray(int size) {
    return new PlayerScoreCard[size];
  }
}
