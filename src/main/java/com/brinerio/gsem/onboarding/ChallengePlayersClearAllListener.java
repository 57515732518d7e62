package com.brinerio.gsem.onboarding;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards a click on the bound view to the fragment's clearAll. Which view was clicked is not
 * checked.
 */
class ChallengePlayersClearAllListener extends b_2 {
    final ChallengePlayersFragment_ViewBinding binding;
    final ChallengePlayersFragment fragment;

    @Override
    public void a(View view) {
        this.fragment.clearAll();
    }

    ChallengePlayersClearAllListener(ChallengePlayersFragment_ViewBinding fragment_ViewBinding, ChallengePlayersFragment challengePlayersFragment) {
        super();
        this.binding = fragment_ViewBinding;
        this.fragment = challengePlayersFragment;
    }

}
