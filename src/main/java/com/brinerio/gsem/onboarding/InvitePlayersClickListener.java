/*
 * Handles a debounced click on the invite button by calling the fragment's invitePlayers, which
 * sends invites for the selected ids or shows a toast when none are selected.
 */
package com.brinerio.gsem.onboarding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InvitePlayersClickListener extends DebouncingOnClickListener
        {
            final InvitePlayersFragment_ViewBinding binding;
            final InvitePlayersFragment fragment;

            InvitePlayersClickListener(InvitePlayersFragment_ViewBinding binding, InvitePlayersFragment
    fragment) {

        this.binding = binding;
        this.fragment = fragment;
        }

    @Override
    public void doClick(View view) {

        fragment.invitePlayers();
    }
}
