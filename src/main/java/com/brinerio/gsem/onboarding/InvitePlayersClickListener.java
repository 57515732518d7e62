package com.brinerio.gsem.onboarding;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards a click on btnInvitePlayers to invitePlayers, which sends only when something is
 * selected.
 */
class InvitePlayersClickListener extends b_2
        {
            final InvitePlayersFragment_ViewBinding binding;
            final InvitePlayersFragment fragment;

            InvitePlayersClickListener(InvitePlayersFragment_ViewBinding binding, InvitePlayersFragment
    fragment) {

        this.binding = binding;
        this.fragment = fragment;
        }

    @Override
    public void a(View view) {

        fragment.invitePlayers();
    }
}
