/*
 * Calls undoBall on the given CurrentOverAdapter holder's adapter when the dialog button it is set
 * on is pressed, ignoring which button.
 */
package com.brinerio.gsem.scoring;

import android.content.DialogInterface;

class CurrentOverConfirmListener implements DialogInterface.OnClickListener {
    final CurrentOverAdapter.MyViewHolder viewHolder;

    CurrentOverConfirmListener(CurrentOverAdapter.MyViewHolder viewHolder) {

        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        viewHolder.adapter.undoBall();
    }
}
