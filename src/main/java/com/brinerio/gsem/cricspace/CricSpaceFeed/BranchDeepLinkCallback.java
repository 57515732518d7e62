package com.brinerio.gsem.cricspace.CricSpaceFeed;

import com.brinerio.gsem.cricspace.Post;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

/**
 * Same behaviour as BranchShareCallback: onShareLinkDialogDismissed() unflags the stored position's post and refreshes that
 * row, and every other callback is empty.
 */
class BranchDeepLinkCallback implements Branch.BranchLinkShareListener {
    final MainAdapter adapter;
    final int position;

    BranchDeepLinkCallback(MainAdapter mainAdapter, int position) {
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
        // The cast above throws ClassCastException unless items holds a Post at this position.
        this.adapter.notifyItemChanged(this.position);
    }
}
