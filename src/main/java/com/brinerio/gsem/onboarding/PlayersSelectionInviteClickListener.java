package com.brinerio.gsem.onboarding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so a quick double tap opens the invite-players screen only once.
 */
class PlayersSelectionInviteClickListener extends DebouncingOnClickListener {
    final PlayersSelectionTypeFragment_ViewBinding binding;
    final PlayersSelectionTypeFragment fragment;

    PlayersSelectionInviteClickListener(PlayersSelectionTypeFragment_ViewBinding binding2, PlayersSelectionTypeFragment fragment2) {
        this.binding = binding2;
        this.fragment = fragment2;
    }

    @Override
    public void doClick(View view) {
        this.fragment.openInvitePlayers();
    }
}
