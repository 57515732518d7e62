/*
 * Forwards a click on its view to ChallengePlayersFragment.clearAll through ButterKnife's
 * DebouncingOnClickListener, so a second tap arriving right after the first is dropped instead of
 * clearing twice.
 */
package com.brinerio.gsem.onboarding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChallengePlayersClearAllListener extends DebouncingOnClickListener {
    final ChallengePlayersFragment_ViewBinding binding;
    final ChallengePlayersFragment fragment;

    @Override
    public void doClick(View view) {
        this.fragment.clearAll();
    }

    ChallengePlayersClearAllListener(ChallengePlayersFragment_ViewBinding fragment_ViewBinding, ChallengePlayersFragment challengePlayersFragment) {
        super();
        this.binding = fragment_ViewBinding;
        this.fragment = challengePlayersFragment;
    }

}
