package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.a.b_2;

/**
 * Click handler from the scorecard binding. It closes the full scorecard through the fragment.
 */
class FullScoreCardCloseListener extends b_2 {
    final FullScoreCardFragment_ViewBinding binding;
    final FullScoreCardFragment fragment;

    FullScoreCardCloseListener(FullScoreCardFragment_ViewBinding binding, FullScoreCardFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        fragment.closeFullScore();
    }
}
