package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards every click on the bound view to the fragment's openWebLinkPage1.
 */
class LiveScoreLinkClickListener extends b_2 {
    final LiveScoreDialogFragment_ViewBinding binding;
    final LiveScoreDialogFragment fragment;

    LiveScoreLinkClickListener(LiveScoreDialogFragment_ViewBinding binding, LiveScoreDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        fragment.openWebLinkPage1();
    }
}
