/*
 * Handles a debounced click on the clear-all control by calling the fragment's clearAll, which
 * unselects every loaded player and empties the selected ids.
 */
package com.brinerio.gsem.onboarding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearAllClickListener extends DebouncingOnClickListener {
    final InvitePlayersFragment_ViewBinding binding;
    final InvitePlayersFragment fragment;

    ClearAllClickListener (InvitePlayersFragment_ViewBinding binding, InvitePlayersFragment fragment)
    {
        this.binding = binding;
        this.fragment = fragment;
    }
    @Override
    public void doClick(View view)
    {

        fragment.clearAll();

    }

}
