/*
 * "Yes" handler for the delete dialog: asks the adapter to delete, on the server, the album at the
 * holder's current position.
 */
package com.brinerio.gsem.gallery;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final AlbumDeleteClickListener dialogOwner;

    ConfirmDeleteListener(AlbumDeleteClickListener dialogOwner) {
        this.dialogOwner = dialogOwner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AlbumAdapter.AlbumViewHolder holder = dialogOwner.holder;
        // The position is read when Yes is pressed, not when the dialog was shown.
        dialogOwner.adapter.deleteFolder(holder.getAdapterPosition());
    }
}
