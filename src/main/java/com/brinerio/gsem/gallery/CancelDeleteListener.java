/*
 * "No" handler for the delete dialog: dismisses it and clears the selection on the album row that
 * opened it.
 */
package com.brinerio.gsem.gallery;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final AlbumDeleteClickListener dialogOwner;

    CancelDeleteListener(AlbumDeleteClickListener dialogOwner) {
        this.dialogOwner = dialogOwner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The position is read now rather than when the dialog opened; -1 means the holder is no
        // longer bound, so no model is touched.
        int p = dialogOwner.holder.getAdapterPosition();
        if (p != -1) {
            AlbumModel model = dialogOwner.adapter.folders.get(p);
            model.setSelected(false);
            dialogOwner.adapter.notifyItemChanged(p);
        }
    }
}
