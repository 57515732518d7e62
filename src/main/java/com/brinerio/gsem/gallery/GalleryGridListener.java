/*
 * Passes AlbumAdapter's grid callbacks back to GalleryFragment. It reads and changes the
 * fragment's galleryItems list by adapter position and notifies the fragment's adapter after each
 * change. Taps on real albums go to the host's ImageSelectListener when one is attached.
 */
package com.brinerio.gsem.gallery;

class GalleryGridListener implements AlbumAdapter.AlbumActionListener {
    final GalleryFragment fragment;

    GalleryGridListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A folder id of 0 marks the add-image tile that GalleryFetchCallback appends, so a tap there
     * starts the image picker. Any other item opens the album with the fragment's adminFlag.
     */
    @Override
    public void onAddClick(int position) {
        AlbumModel gallery = fragment.galleryItems.get(position);
        if (String.valueOf(gallery.getFolderId()).equals("0")) {
            fragment.onImageClick();
        } else {
            if (fragment.imageSelectListener != null) {
                fragment.imageSelectListener.onImageSelected(gallery.getFolderId(), gallery.getFolderName(), fragment.adminFlag, fragment.firstParam);
            }
        }
    }

    @Override
    public void onFolderRename(int position, String renamedTitle) {
        AlbumModel gallery = fragment.galleryItems.get(position);
        gallery.setFolderName(renamedTitle);
        fragment.galleryAdapter.notifyItemChanged(position);
    }

    /**
     * Unlike onAddClick, this passes the adapter-supplied flag instead of adminFlag.
     */
    @Override
    public void onFolderClick(int pos, int flag) {
        AlbumModel gallery = fragment.galleryItems.get(pos);
        if (fragment.imageSelectListener != null) {
            fragment.imageSelectListener.onImageSelected(gallery.getFolderId(), gallery.getFolderName(), String.valueOf(flag), fragment.firstParam);
        }
    }

    /**
     * The position must still be valid in galleryItems; removing the item shifts every later item
     * down by one.
     */
    @Override
    public void remove(int position) {
        fragment.galleryItems.remove(position);
        fragment.galleryAdapter.notifyItemRemoved(position);
    }
}
