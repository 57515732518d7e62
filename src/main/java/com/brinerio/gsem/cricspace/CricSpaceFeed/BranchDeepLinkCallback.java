package com.brinerio.gsem.cricspace.CricSpaceFeed;

import com.brinerio.gsem.cricspace.Post;

import io.branch.referral.g_2;
import io.branch.referral.j;

/**
 * Same behaviour as BranchShareCallback: b() unflags the stored position's post and refreshes that
 * row, and every other callback is empty.
 */
class BranchDeepLinkCallback implements g_2.c_2 {
    final MainAdapter adapter;
    final int position;

    BranchDeepLinkCallback(MainAdapter mainAdapter, int i) {
        this.adapter = mainAdapter;
        this.position = i;
    }

    @Override // io.branch.referral.g_2.c_2
    public void a(String str) {
    }

    @Override // io.branch.referral.g_2.c_2
    public void a() {
    }

    @Override // io.branch.referral.g_2.c_2
    public void a(String str, String str2, j error) {
    }

    @Override // io.branch.referral.g_2.c_2
    public void b() {
        ((Post) this.adapter.items.get(this.position)).setFlagged(false);
        // The cast above throws ClassCastException unless items holds a Post at this position.
        this.adapter.refreshPost(this.position);
    }
}
