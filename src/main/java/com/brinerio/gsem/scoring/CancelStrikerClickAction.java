/*
 * Sends a click to ChangeStrikerFragment.cancel. The debouncing base class ignores repeat clicks
 * until its posted reset runs on the main thread, so rapid taps cancel once.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelStrikerClickAction extends DebouncingOnClickListener {
    final ChangeStrikerFragment_ViewBinding binding;
    final ChangeStrikerFragment fragment;

    CancelStrikerClickAction(ChangeStrikerFragment_ViewBinding binding, ChangeStrikerFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.cancel();
    }
}
