/*
 * Dialog button handler that finishes the fragment's host activity, closing the screen whichever
 * button index was pressed.
 */
package com.brinerio.gsem.match;

import android.content.DialogInterface;

class QuickMatchExitDialogListener implements DialogInterface.OnClickListener {
    final QuickMatchFrag quickMatchFrag;

    QuickMatchExitDialogListener(QuickMatchFrag quickMatchFrag) {
        this.quickMatchFrag=quickMatchFrag;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        quickMatchFrag.getActivity().finish();
    }
}
