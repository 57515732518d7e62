/*
 * Click handler for a sponsor photo tile. It hides the tile's remove button, stores the clicked
 * photo's URL on the adapter and opens the image viewer for that photo.
 */
package com.brinerio.gsem.manageTournament;

import android.view.View;

import com.brinerio.gsem.helpers.AppHelper;

class PhotoClickListener implements View.OnClickListener {
  final SponserPhotoAdapter.SponserPhotoViewHolder holder;

  final SponserPhotoAdapter adapter;

  PhotoClickListener(SponserPhotoAdapter.SponserPhotoViewHolder holder, SponserPhotoAdapter adapter) {
    this.holder = holder;
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view) {

    this.holder.closeImage.setVisibility(View.GONE);
    int position = this.holder.getAdapterPosition();
    SponserPhoto photo = this.adapter.photos.get(position);
    // The adapter position indexes the adapter's photos list, which includes the add-more entry
    // when one was added.
    this.adapter.selectedImageUrl=photo.getImageUrl();

    // Entries with an empty URL never open the viewer; the add-more entry is built with the path
    // "".
    if (!this.adapter.selectedImageUrl.equals("")) {
      AppHelper.openImageViewer(this.adapter.context,this.adapter.selectedImageUrl,
              holder.photoContainer,this.adapter.sponserId,this.adapter.sponserType,"player");
    }
  }
}
