/*
 * Restores the share icon and hides its progress spinner when the share dialog closes; the launch,
 * link response and channel callbacks do nothing.
 */
package com.brinerio.gsem.cricspace;

import android.view.View;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

class SharePostCallback implements Branch.BranchLinkShareListener {
    final CommandForPostFragment fragment;

    SharePostCallback(CommandForPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShareLinkDialogLaunched() {

    }

    @Override
    public void onShareLinkDialogDismissed() {
        // Both views are reset whether or not anything was shared, since dismissal is the only
        // event handled.
        fragment.sharePost.setVisibility(View.VISIBLE);
        fragment.sharePostLoad.setVisibility(View.GONE);
    }

    @Override
    public void onLinkShareResponse(String url, String alias, BranchError error) {

    }

    @Override
    public void onChannelSelected(String error) {

    }
}
