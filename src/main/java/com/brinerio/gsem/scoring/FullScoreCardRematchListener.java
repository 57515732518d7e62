package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards a click on the bound scorecard view to rematchMenu, passing the clicked view along.
 */
class FullScoreCardRematchListener extends b_2 {
    final FullScoreCardFragment_ViewBinding binding;
    final FullScoreCardFragment fragment;

    FullScoreCardRematchListener(FullScoreCardFragment_ViewBinding binding, FullScoreCardFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        fragment.rematchMenu(view);
    }
}
