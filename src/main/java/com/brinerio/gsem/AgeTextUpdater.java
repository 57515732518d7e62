/*
 * Runnable that writes the dashboard's stored age into its age view with a comma in front, so "24"
 * shows as ",24".
 */
package com.brinerio.gsem;

class AgeTextUpdater implements Runnable {
  final AgeUpdateReceiver owner;

  AgeTextUpdater(AgeUpdateReceiver owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.activity.userAgeView.setText(","+owner.activity.userAge);
  }
}
