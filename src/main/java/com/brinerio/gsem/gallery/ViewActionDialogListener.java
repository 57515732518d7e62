/*
 * Dialog button handler that forwards the stored view and position to the owning adapter
 * listener's onItemLongClick.
 */
package com.brinerio.gsem.gallery;

import android.content.DialogInterface;
import android.view.View;

class ViewActionDialogListener implements DialogInterface.OnClickListener {
    final DeleteConfirmClickListener owner;
    final View view;
    final int position;

    ViewActionDialogListener(DeleteConfirmClickListener owner, View view, int position) {
        this.owner = owner;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The view and position are the ones captured when this handler was built, not re-read
        // when the button is pressed.
        owner.adapter.listener.onItemLongClick(view, position);
    }
}
