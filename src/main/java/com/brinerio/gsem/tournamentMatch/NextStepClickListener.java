/*
 * Sends a click to the fragment's clickNextStep method. ButterKnife's DebouncingOnClickListener
 * calls doClick and ignores repeat clicks that arrive right after it.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextStepClickListener extends DebouncingOnClickListener {

    final MatchOverCountFrag_ViewBinding binding;
    final MatchOverCountFrag fragment;

    NextStepClickListener(final MatchOverCountFrag_ViewBinding binding, final MatchOverCountFrag fragment) {

        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {

        fragment.clickNextStep();
    }
}
