/*
 * Calls PlayerStatisticsFragment.backOption when clicked. Through ButterKnife's
 * DebouncingOnClickListener, a second tap in the same frame is ignored; the binding is kept
 * alongside the fragment.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayerStatisticsBackListener extends DebouncingOnClickListener {
    final PlayerStatisticsFragment_ViewBinding binding;
    final PlayerStatisticsFragment fragment;

    PlayerStatisticsBackListener(PlayerStatisticsFragment_ViewBinding target, PlayerStatisticsFragment host) {
        this.binding = target;
        this.fragment = host;
    }

    @Override
    public void doClick(View v) {
        this.fragment.backOption();
    }
}
