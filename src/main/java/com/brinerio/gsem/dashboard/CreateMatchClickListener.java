/*
 * Sends a debounced click to TeamDetailsFragment.createNewMatch; the ButterKnife base class
 * suppresses rapid repeat clicks before calling doClick here.
 */
package com.brinerio.gsem.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateMatchClickListener extends DebouncingOnClickListener {

    final TeamDetailsFragment_ViewBinding binding;

    final TeamDetailsFragment fragment;

    CreateMatchClickListener(TeamDetailsFragment_ViewBinding binding, TeamDetailsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.createNewMatch();
    }
}
