/*
 * Routes a debounced click to ChallengePlayersFragment.invitePlayers; DebouncingOnClickListener
 * ignores taps that follow too closely, so one double tap fires the invite call once.
 */
package com.brinerio.gsem.onboarding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChallengePlayersInviteListener extends DebouncingOnClickListener {
    final ChallengePlayersFragment_ViewBinding binding;
    final ChallengePlayersFragment fragment;

    @Override
    public void doClick(View view) {
        this.fragment.invitePlayers();
    }

    ChallengePlayersInviteListener(ChallengePlayersFragment_ViewBinding fragment_ViewBinding, ChallengePlayersFragment challengePlayersFragment) {
        super();
        this.binding = fragment_ViewBinding;
        this.fragment = challengePlayersFragment;
    }

}
