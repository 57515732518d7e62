/*
 * Positive-button handler of the block-user dialog that PostMenuItemClickListener builds: it
 * passes that menu's comment position and the adapter's selectedPosition to the adapter listener's
 * onCommentEdited.
 */
package com.brinerio.gsem.cricspace;

import android.content.DialogInterface;

class BlockConfirmClickListener implements DialogInterface.OnClickListener {
        final PostMenuItemClickListener owner;

        BlockConfirmClickListener(PostMenuItemClickListener ownerA) {
            this.owner = ownerA;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int id) {
            CricSpaceCommentAdapter adapter = this.owner.adapter;
            adapter.listener.onCommentEdited(owner.position, adapter.selectedPosition);

        }
    }
