/*
 * Handles a debounced click on the skip control by calling the fragment's skipAll, which tells the
 * attached listener to skip inviting.
 */
package com.brinerio.gsem.onboarding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SkipAllClickListener extends DebouncingOnClickListener {
    final InvitePlayersFragment_ViewBinding binding;
    final InvitePlayersFragment fragment;

    SkipAllClickListener (InvitePlayersFragment_ViewBinding binding, InvitePlayersFragment fragment)
    {
        this.binding= binding;
        this.fragment = fragment;

    }
    @Override
    public void doClick(View view)
    {
        fragment.skipAll();
    }

}
