package com.brinerio.gsem.cricspace.CricSpaceFeed;

import com.brinerio.gsem.cricspace.Post;

import io.branch.referral.g_2;
import io.branch.referral.j;

/**
 * Only b() acts: it clears the flag on the post at the stored position and redraws that row. The
 * other callbacks do nothing.
 */
class BranchShareCallback implements g_2.c_2 {
    final MainAdapter adapter;
    final int position;

    BranchShareCallback(MainAdapter mainAdapter, int i) {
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
        // Redraws only this position; the cast above requires a Post at it.
        this.adapter.refreshPost(this.position);
    }
}
