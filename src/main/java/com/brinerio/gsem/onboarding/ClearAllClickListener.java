package com.brinerio.gsem.onboarding;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards a click on txtClearAll to clearAll.
 */
class ClearAllClickListener extends b_2 {
    final InvitePlayersFragment_ViewBinding binding;
    final InvitePlayersFragment fragment;

    ClearAllClickListener (InvitePlayersFragment_ViewBinding binding, InvitePlayersFragment fragment)
    {
        this.binding = binding;
        this.fragment = fragment;
    }
    @Override
    public void a(View view)
    {

        fragment.clearAll();

    }

}
