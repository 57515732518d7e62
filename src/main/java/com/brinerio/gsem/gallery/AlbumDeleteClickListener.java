/*
 * Handles a tap on an album's close button by showing a Yes/No confirmation. Yes goes to
 * ConfirmDeleteListener, which starts the server delete; No goes to CancelDeleteListener, which
 * clears the row's selection. Both read the holder and adapter kept here.
 */
package com.brinerio.gsem.gallery;

import android.app.AlertDialog;
import android.view.View;

class AlbumDeleteClickListener implements View.OnClickListener {
    final AlbumAdapter.AlbumViewHolder holder;
    final AlbumAdapter adapter;


    AlbumDeleteClickListener(AlbumAdapter.AlbumViewHolder holder, AlbumAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        // Replaced by the second setMessage call, so the dialog shows only the later text.
        builder.setMessage("Hello welcome");
        builder.setTitle("Deleting Your Icon");
        builder.setMessage("Are You Sure Want To Delete Your Image ");
        builder.setPositiveButton("Yes", new ConfirmDeleteListener(this));
        builder.setNegativeButton("No", new CancelDeleteListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
