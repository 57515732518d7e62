/*
 * Handles the "No" button of the delete confirmation dialog. It closes the dialog, clears the
 * selected flag of the item at the captured position and redraws that row.
 */
package com.brinerio.gsem.gallery;

import android.content.DialogInterface;

class DeleteClickListener implements DialogInterface.OnClickListener {

    final DeleteConfirmClickListener holder;

    final int position;

    DeleteClickListener(DeleteConfirmClickListener holder, int position){
        this.holder=holder;
        this.position=position;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        holder.adapter.items.get(position).setSelected(false);
        holder.adapter.notifyItemChanged(position);
    }

}
