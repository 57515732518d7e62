package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards a share click to sharescorecard, passing along the tapped view.
 */
class FullScoreCardShareListener extends b_2 {
    final FullScoreCardFragment_ViewBinding binding;
    final FullScoreCardFragment fragment;

    FullScoreCardShareListener(FullScoreCardFragment_ViewBinding binding, FullScoreCardFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        fragment.sharescorecard(view);
    }
}
