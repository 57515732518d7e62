package com.brinerio.gsem.cricspace.CricSpaceFeed;

import c.e.c.b.a_2;
import c.e.c.b.d_2;
import c.e.c.b.e_2;

/**
 * Every update callback, whichever one fires, goes to handleUpdate; the string argument is
 * ignored.
 */
class FeedRefreshListener implements a_2 {
    final CricspaceFeedsFragment fragment;

    FeedRefreshListener(CricspaceFeedsFragment cricspaceFeedsFragment) {
        this.fragment = cricspaceFeedsFragment;
    }

    @Override // c.e.c.b.a_2
    public void a(d_2 matchJson, String str) {
        this.fragment.handleUpdate(matchJson);
    }

    @Override // c.e.c.b.a_2
    public void b(d_2 matchJson, String str) {
        this.fragment.handleUpdate(matchJson);
    }

    @Override // c.e.c.b.a_2
    public void a(d_2 matchJson) {
        this.fragment.handleUpdate(matchJson);
    }

    @Override // c.e.c.b.a_2
    public void c(d_2 matchJson, String str) {
        this.fragment.handleUpdate(matchJson);
    }

    /**
     * This overload does nothing with its argument, so the feed keeps its current state.
     */
    @Override // c.e.c.b.a_2
    public void a(e_2 e) {
    }
}
