/*
 * Debounced click handler for the toss screen's Next button. ButterKnife's
 * DebouncingOnClickListener drops rapid repeat clicks and calls doClick, which forwards to the
 * fragment's nextClicked.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TossNextClickListener extends DebouncingOnClickListener {
    final TossFragment_ViewBinding binding;
    final TossFragment fragment;

    TossNextClickListener(TossFragment_ViewBinding tossFragment_ViewBinding, TossFragment fragment) {
        super();
        this.binding = tossFragment_ViewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.nextClicked();
    }
}
