/*
 * Routes grid taps and long presses from the adapter to the fragment. In mode 0 the add tile
 * starts the image-adding flow; other tiles open GalleryImageViewActivity at their position, and a
 * long press deletes the image.
 */
package com.brinerio.gsem.gallery;

import android.content.Intent;
import android.view.View;

class GalleryDetailItemListener implements GalleryDetailAdapter.OnItemActionListener {
    final GalleryDetailFragment fragment;

    GalleryDetailItemListener(GalleryDetailFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onItemClick(int position, int viewMode) {
        // The add tile counts only in mode 0; in other modes an item with id "0" opens the viewer
        // like any other item.
        if (fragment.galleryItems.get(position).getMediaId().equals("0") && viewMode == 0){
            fragment.onImageClick();
        }else {
            Intent intent = new Intent(fragment.getActivity(), GalleryImageViewActivity.class);
            intent.putExtra("GALLERY_ID", fragment.folderId);
            intent.putExtra("FLAG", fragment.flag);
            intent.putExtra("POSITION", position);

            fragment.startActivity(intent);
        }


    }

    @Override
    public void onItemLongClick(View view, int position) {
        // Deletes at once, with no confirmation dialog.
        fragment.deleteImage(position);
    }
}
