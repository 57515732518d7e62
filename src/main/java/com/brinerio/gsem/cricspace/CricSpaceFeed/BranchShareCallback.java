package com.brinerio.gsem.cricspace.CricSpaceFeed;

import com.brinerio.gsem.cricspace.Post;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

/**
 * Only onShareLinkDialogDismissed() acts: it clears the flag on the post at the stored position and redraws that row. The
 * other callbacks do nothing.
 */
class BranchShareCallback implements Branch.BranchLinkShareListener {
    final MainAdapter adapter;
    final int position;

    BranchShareCallback(MainAdapter mainAdapter, int position) {
        this.adapter = mainAdapter;
        this.position = position;
    }

    @Override // io.branch.referral.Branch.BranchLinkShareListener
    public void onChannelSelected(String channelName) {
    }

    @Override // io.branch.referral.Branch.BranchLinkShareListener
    public void onShareLinkDialogLaunched() {
    }

    @Override // io.branch.referral.Branch.BranchLinkShareListener
    public void onLinkShareResponse(String sharedLink, String sharedChannel, BranchError error) {
    }

    @Override // io.branch.referral.Branch.BranchLinkShareListener
    public void onShareLinkDialogDismissed() {
        ((Post) this.adapter.items.get(this.position)).setFlagged(false);
        // Redraws only this position; the cast above requires a Post at it.
        this.adapter.notifyItemChanged(this.position);
    }
}
