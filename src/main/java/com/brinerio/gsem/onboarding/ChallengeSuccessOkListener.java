package com.brinerio.gsem.onboarding;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards a click on the bound view to the fragment's btnOKClicked. The view passed in is
 * ignored.
 */
class ChallengeSuccessOkListener extends b_2 {
    final ChallengeSuccessFragment_ViewBinding binding;
    final ChallengeSuccessFragment fragment;

    @Override
    public void a(View view) {
        this.fragment.btnOKClicked();
    }

    ChallengeSuccessOkListener(ChallengeSuccessFragment_ViewBinding challengeSuccessFragment_ViewBinding, ChallengeSuccessFragment challengeSuccessFragment) {
        super();
        this.binding = challengeSuccessFragment_ViewBinding;
        this.fragment = challengeSuccessFragment;
    }

}
