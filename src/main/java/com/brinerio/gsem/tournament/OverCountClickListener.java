/*
 * Click handler for FragmentTournamentOver, created by the fragment's view binding. Each click
 * accepted by the debouncing base class calls overCountSelected on the fragment; only the fragment
 * is used when it fires.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OverCountClickListener extends DebouncingOnClickListener {

    final FragmentTournamentOver_ViewBinding binding;
    final FragmentTournamentOver over;

    OverCountClickListener(FragmentTournamentOver_ViewBinding binding, FragmentTournamentOver over) {
        this.binding = binding;
        this.over = over;
    }

    @Override
    public void doClick(View view) {
        over.overCountSelected();
    }
}
