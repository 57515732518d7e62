package com.brinerio.gsem;

import android.graphics.Bitmap;

import c.c.a.f.a.f_2;
import c.c.a.f.b.b_2;

import com.brinerio.gsem.storage.ProfileLogStore;

/**
 * Receives the loaded bitmap in a(...), saves it as the profile image, and closes the store
 * afterwards.
 */
class ProfileImageTarget extends f_2<Bitmap> {
  final PlayerCareerDialog owner;

  ProfileImageTarget(PlayerCareerDialog owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void a(Bitmap resource,
      b_2<? super Bitmap> transition) {
    ProfileLogStore profileDatas = new ProfileLogStore(owner.context);
    profileDatas.saveProfileImage(resource);
    profileDatas.close();
  }
}
