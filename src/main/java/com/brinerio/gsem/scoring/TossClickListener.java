/*
 * Forwards a debounced tap on txtToss, set up by MatchStartTimerFragment_ViewBinding, to the
 * fragment's goForToss, which asks the parent fragment to start the toss.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TossClickListener extends DebouncingOnClickListener {
    final MatchStartTimerFragment_ViewBinding binding;
    final MatchStartTimerFragment fragment;

    TossClickListener(MatchStartTimerFragment_ViewBinding binding, MatchStartTimerFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.goForToss();
    }
}
