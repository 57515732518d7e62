/*
 * Sends a click to AddNewPlayersFragment.invitePlayers. Butter Knife's DebouncingOnClickListener
 * base class receives the click and calls doClick.
 */
package com.brinerio.gsem.match;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InvitePlayersClickListener extends DebouncingOnClickListener {
    final AddNewPlayersFragment_ViewBinding binding;
    final AddNewPlayersFragment target;

    InvitePlayersClickListener(AddNewPlayersFragment_ViewBinding addNewPlayersFragment_ViewBinding, AddNewPlayersFragment addNewPlayersFragment) {
        this.binding = addNewPlayersFragment_ViewBinding;
        this.target = addNewPlayersFragment;
    }

    @Override
    public void doClick(View view) {
        this.target.invitePlayers();
    }
}
