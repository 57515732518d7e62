package com.brinerio.gsem.onboarding;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards a click on the bound view to the fragment's invitePlayers. Which view was clicked is
 * not checked.
 */
class ChallengePlayersInviteListener extends b_2 {
    final ChallengePlayersFragment_ViewBinding binding;
    final ChallengePlayersFragment fragment;

    @Override
    public void a(View view) {
        this.fragment.invitePlayers();
    }

    ChallengePlayersInviteListener(ChallengePlayersFragment_ViewBinding fragment_ViewBinding, ChallengePlayersFragment challengePlayersFragment) {
        super();
        this.binding = fragment_ViewBinding;
        this.fragment = challengePlayersFragment;
    }

}
