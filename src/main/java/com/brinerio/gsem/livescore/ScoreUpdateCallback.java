package com.brinerio.gsem.livescore;

import c.e.c.b.a_2;
import c.e.c.b.d_2;
import c.e.c.b.e_2;

/**
 * Four of the five callbacks hand the match JSON to parseMatch. The e_2 one ignores its argument.
 */
class ScoreUpdateCallback implements a_2 {

    final TabLiveScoresFragment fragment;

    ScoreUpdateCallback(TabLiveScoresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(d_2 matchJson, String str) {
        fragment.parseMatch(matchJson);
    }

    @Override
    public void a(e_2 timeUpdate) {

    }

    @Override
    public void a(d_2 matchJson) {
        fragment.parseMatch(matchJson);
    }

    @Override
    public void c(d_2 matchJson, String str) {
        fragment.parseMatch(matchJson);
    }

    @Override
    public void b(d_2 matchJson, String str) {
        fragment.parseMatch(matchJson);
    }
}
