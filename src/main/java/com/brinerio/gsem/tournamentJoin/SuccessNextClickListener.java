/*
 * Debounces taps on the success screen's next view through ButterKnife's DebouncingOnClickListener
 * and forwards each accepted tap to the fragment's onClickNext.
 */
package com.brinerio.gsem.tournamentJoin;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SuccessNextClickListener extends DebouncingOnClickListener {
    final FragmentTournamentSuccessfull_ViewBinding binding;
    final FragmentTournamentSuccessfull fragment;

    SuccessNextClickListener(FragmentTournamentSuccessfull_ViewBinding binding, FragmentTournamentSuccessfull fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickNext();
    }
}
