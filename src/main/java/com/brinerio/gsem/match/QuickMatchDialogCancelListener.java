/*
 * Dialog button handler that cancels its dialog and leaves the fragment and screen as they were.
 */
package com.brinerio.gsem.match;

import android.content.DialogInterface;

class QuickMatchDialogCancelListener implements DialogInterface.OnClickListener {
    final QuickMatchFrag quickMatchFrag;

    QuickMatchDialogCancelListener(QuickMatchFrag quickMatchFrag) {
        this.quickMatchFrag=quickMatchFrag;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
