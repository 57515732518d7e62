/*
 * Runnable that copies the dashboard's stored full name into its profile name view.
 */
package com.brinerio.gsem;

class ProfileNameUpdater implements Runnable {
  final ProfileUpdateReceiver owner;

  ProfileNameUpdater(ProfileUpdateReceiver owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.activity.profileNameView.setText(owner.activity.userFullName);
  }
}
