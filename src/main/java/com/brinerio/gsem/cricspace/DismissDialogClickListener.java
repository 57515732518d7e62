/*
 * Negative-button handler of the block-user dialog. It only dismisses the dialog and does not use
 * owner.
 */
package com.brinerio.gsem.cricspace;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {
        final PostMenuItemClickListener owner;

        DismissDialogClickListener(PostMenuItemClickListener ownerA) {
            this.owner = ownerA;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int id) {
            dialogInterface.dismiss();
        }
    }
