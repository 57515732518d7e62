package com.brinerio.gsem;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.brinerio.gsem.storage.ProfileLogStore;

/**
 * Receives the loaded bitmap in onResourceReady(...), saves it as the profile image, and closes the store
 * afterwards.
 */
class ProfileImageTarget extends SimpleTarget<Bitmap> {
  final PlayerCareerDialog owner;

  ProfileImageTarget(PlayerCareerDialog owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onResourceReady(Bitmap resource,
      Transition<? super Bitmap> transition) {
    ProfileLogStore profileDatas = new ProfileLogStore(owner.context);
    profileDatas.saveProfileImage(resource);
    profileDatas.close();
  }
}
