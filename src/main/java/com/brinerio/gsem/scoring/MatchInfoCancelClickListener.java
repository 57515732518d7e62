/*
 * Debounced click handler that calls the match info fragment's cancel. DebouncingOnClickListener
 * lets several quick successive taps trigger it only once.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MatchInfoCancelClickListener extends DebouncingOnClickListener {
    final MatchInfoFragment_ViewBinding binding;
    final MatchInfoFragment fragment;

    MatchInfoCancelClickListener(MatchInfoFragment_ViewBinding binding, MatchInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.cancel();
    }
}
