/*
 * Closes the alert dialog reached through the holder's fragment whenever the view it is attached
 * to is clicked.
 */
package com.brinerio.gsem.profile;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final FilterDialogClickListener dialogHolder;

    DismissDialogClickListener(FilterDialogClickListener touchEventHolder) {
        this.dialogHolder = touchEventHolder;
    }

    @Override
    public void onClick(View v) {
        dialogHolder.fragment.alertDialog.dismiss();
    }
}
