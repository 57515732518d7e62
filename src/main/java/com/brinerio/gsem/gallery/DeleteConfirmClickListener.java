/*
 * Opens a yes/no confirmation dialog when a gallery row's close button is tapped. It reads the
 * row's adapter position at tap time and hands that position to both button listeners, so
 * whichever button is pressed acts on the row that was tapped.
 */
package com.brinerio.gsem.gallery;

import android.app.AlertDialog;
import android.view.View;

class DeleteConfirmClickListener implements View.OnClickListener {

    final GalleryDetailAdapter.GalleryItemViewHolder viewHolder;

    final GalleryDetailAdapter adapter;

    DeleteConfirmClickListener(GalleryDetailAdapter.GalleryItemViewHolder holder, GalleryDetailAdapter adapter){
        this.viewHolder=holder;
        this.adapter=adapter;
    }

    @Override
    public void onClick(View v) {
        int pos=viewHolder.getAdapterPosition();
        AlertDialog.Builder builder=new AlertDialog.Builder(v.getContext());
        builder.setMessage("Hello welcome");
        builder.setTitle("Deleting Your Icon");
        // Replaces the message set two lines above, because the builder shows only the last
        // message set.
        builder.setMessage("Are You Sure Want To Delete Your Image ");
        builder.setPositiveButton("Yes",new ViewActionDialogListener(this,v,pos));
        builder.setNegativeButton("No",new DeleteClickListener(this,pos));
        AlertDialog dialog=builder.create();
        dialog.show();
    }
}
