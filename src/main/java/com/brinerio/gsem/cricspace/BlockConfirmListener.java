/*
 * Confirm button handler for the block dialog: a click calls blockPostUser on the fragment held by
 * the menu listener that created it.
 */
package com.brinerio.gsem.cricspace;

import android.content.DialogInterface;

class BlockConfirmListener implements DialogInterface.OnClickListener {
    final PostMenuClickListener owner;

    BlockConfirmListener(PostMenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.fragment.blockPostUser();
    }
}
