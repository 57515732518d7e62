/*
 * Dialog button handler that only closes the dialog passed to onClick, leaving the post and
 * fragment untouched.
 */
package com.brinerio.gsem.cricspace;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final PostMenuClickListener owner;

    DismissListener(PostMenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
