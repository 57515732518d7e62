/*
 * Forwards a click on the toss control to GoForTossFragment.goForToss, with repeat clicks
 * debounced by ButterKnife's base class.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoForTossClickListener extends DebouncingOnClickListener {

    final GoForTossFragment_ViewBinding binding;

    final GoForTossFragment fragment;

    GoForTossClickListener(GoForTossFragment_ViewBinding binding, GoForTossFragment fragment) {

        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {

        this.fragment.goForToss();
    }
}
