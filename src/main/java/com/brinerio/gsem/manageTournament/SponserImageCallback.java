/*
 * Bridges one sponsor row's photo list to the outer SponserAdapter's listener. It turns photo
 * events into sponsor-level ones, using the row position and item captured at bind time.
 */
package com.brinerio.gsem.manageTournament;

class SponserImageCallback implements SponserPhotoAdapter.SponserPhotoListener {
  final SponserAdapter adapter;

  final int position;

  final SponserItem sponser;

  SponserImageCallback(SponserAdapter adapter, int position, SponserItem sponser) {
    this.adapter= adapter;
    this.position = position;
    this.sponser = sponser;
  }

  @Override
  public void onAddMoreClick(int position) {
    // The photo position argument is not used; the captured row position is passed on instead.
    this.adapter.listener.onSponserClick(this.position);
  }

  @Override
  public void onPhotoDelete(String userId) {
    this.adapter.listener.onImageAction(userId, this.sponser.getSponserId());


  }
}
