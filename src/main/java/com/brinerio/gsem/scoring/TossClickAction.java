/*
 * Sends a click to TossWonTeamFragment.performToss. The debouncing base class ignores repeat
 * clicks until its posted reset runs on the main thread, so rapid taps toss once.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TossClickAction extends DebouncingOnClickListener {
    final TossWonTeamFragment_ViewBinding binding;
    final TossWonTeamFragment fragment;

    TossClickAction(TossWonTeamFragment_ViewBinding binding, TossWonTeamFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.performToss();
    }
}
