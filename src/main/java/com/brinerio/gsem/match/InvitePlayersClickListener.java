package com.brinerio.gsem.match;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards a click on the bound view to AddNewPlayersFragment.invitePlayers.
 */
class InvitePlayersClickListener extends b_2 {
    final AddNewPlayersFragment_ViewBinding binding;
    final AddNewPlayersFragment target;

    InvitePlayersClickListener(AddNewPlayersFragment_ViewBinding addNewPlayersFragment_ViewBinding, AddNewPlayersFragment addNewPlayersFragment) {
        this.binding = addNewPlayersFragment_ViewBinding;
        this.target = addNewPlayersFragment;
    }

    @Override
    public void a(View view) {
        this.target.invitePlayers();
    }
}
