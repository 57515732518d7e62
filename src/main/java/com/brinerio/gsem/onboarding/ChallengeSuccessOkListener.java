/*
 * Passes a debounced click on the OK button to ChallengeSuccessFragment.btnOKClicked, keeping the
 * fragment and the binding that built this listener; whatever the OK button does is decided in the
 * fragment.
 */
package com.brinerio.gsem.onboarding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChallengeSuccessOkListener extends DebouncingOnClickListener {
    final ChallengeSuccessFragment_ViewBinding binding;
    final ChallengeSuccessFragment fragment;

    @Override
    public void doClick(View view) {
        this.fragment.btnOKClicked();
    }

    ChallengeSuccessOkListener(ChallengeSuccessFragment_ViewBinding challengeSuccessFragment_ViewBinding, ChallengeSuccessFragment challengeSuccessFragment) {
        super();
        this.binding = challengeSuccessFragment_ViewBinding;
        this.fragment = challengeSuccessFragment;
    }

}
