/*
 * Forwards a click on the bound view to the fragment's openInvitePlayers. The clicked view is not
 * used, and doClick does not read the stored binding.
 */
package com.brinerio.gsem.onboarding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so a quick double tap opens the invite-players screen only once.
 */
class PlayersSelectionInviteClickListener extends DebouncingOnClickListener {
    final PlayersSelectionTypeFragment_ViewBinding binding;
    final PlayersSelectionTypeFragment fragment;

    PlayersSelectionInviteClickListener(PlayersSelectionTypeFragment_ViewBinding binding, PlayersSelectionTypeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.openInvitePlayers();
    }
}
