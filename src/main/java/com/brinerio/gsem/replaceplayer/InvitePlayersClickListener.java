package com.brinerio.gsem.replaceplayer;

import android.view.View;

import butterknife.a.b_2;

class InvitePlayersClickListener extends b_2 {
    final ReplacePlayerFragment_ViewBinding binding;
    final ReplacePlayerFragment fragment;

    InvitePlayersClickListener(ReplacePlayerFragment_ViewBinding binding,
                               ReplacePlayerFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        fragment.invitePlayers();
    }
}
