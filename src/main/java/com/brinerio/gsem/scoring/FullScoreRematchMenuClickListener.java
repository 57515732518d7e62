/*
 * Debounced click handler that passes the clicked view to FullScoreCardFragment.rematchMenu, where
 * it serves as the menu's anchor view.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FullScoreRematchMenuClickListener extends DebouncingOnClickListener {
    final FullScoreCardFragment_ViewBinding binding;
    final FullScoreCardFragment fragment;

    FullScoreRematchMenuClickListener(FullScoreCardFragment_ViewBinding binding, FullScoreCardFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.rematchMenu(view);
    }
}
