package com.brinerio.gsem.manageTournament;

/**
 * Routes SponserAdapter events to SponserFragment. Every position received is used directly as an
 * index into fragment.sponsors.
 */
class SponserFragmentAdapterCallback implements SponserAdapter.SponserAdapterListener {
  final SponserFragment fragment;

  SponserFragmentAdapterCallback(SponserFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSponserClick(int position) {
    SponserItem sponser=fragment.sponsors.get(position);
    // Remember which sponsor the picked images belong to
    fragment.sponsorTitle = sponser.getSponserId();
    fragment.onImageClick();

  }

  @Override
  public void onImageAction(String image, String sponser) {
    fragment.removeSponsorImage(image,sponser);

  }

  @Override
  public void onDeleteClick(int type) {
    fragment.confirmDelete(type);

  }

  @Override
  public void onEditClick(int position) {
    fragment. showEditDialog(position);

  }

  @Override
  public void update(int selectedPosition) {
    // Flips the selected flag, which SponserAdapter reads on bind to show or hide the row's
    // edit/delete layout.
    SponserItem sponser=fragment.sponsors.get(selectedPosition);
    if(sponser.isSelected()){
      sponser.setSelected(false);
    }else {
      sponser.setSelected(true);
    }
    fragment.adapter.notifyItemChanged(selectedPosition);

  }
}
