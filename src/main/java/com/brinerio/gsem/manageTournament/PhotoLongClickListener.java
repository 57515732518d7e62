/*
 * Long-press handler for a sponsor photo tile that shows or hides the tile's remove button, based
 * on AppHelper.isTournamentDeleteSponsorImage for the adapter's context.
 */
package com.brinerio.gsem.manageTournament;

import android.view.View;

import com.brinerio.gsem.helpers.AppHelper;

class PhotoLongClickListener implements View.OnLongClickListener {
  final SponserPhotoAdapter.SponserPhotoViewHolder holder;

  final SponserPhotoAdapter adapter;

  PhotoLongClickListener(SponserPhotoAdapter.SponserPhotoViewHolder holder, SponserPhotoAdapter adapter) {
    this.holder = holder;
    this.adapter = adapter;
  }

  @Override
  public boolean onLongClick(View view) {
    this.holder.getAdapterPosition();
    this.holder.closeImage.setVisibility(View.VISIBLE);
    // The remove button stays only for users allowed to remove images
    if (AppHelper.isTournamentDeleteSponsorImage(this.adapter.context)) {
      this.holder.closeImage.setVisibility(View.VISIBLE);
    } else {
      this.holder.closeImage.setVisibility(View.GONE);
    }
    // Returning true consumes the long press, so no click is fired for it as well.
    return true;
  }
}
