/*
 * A click listener installed by PlayersSelectionTypeFragment_ViewBinding. Each debounced click
 * calls openGuestPlayer on the PlayersSelectionTypeFragment, and the stored binding reference is
 * not used by the click.
 */
package com.brinerio.gsem.onboarding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpenGuestPlayerClickListener extends DebouncingOnClickListener {
    final PlayersSelectionTypeFragment_ViewBinding binding;
    final PlayersSelectionTypeFragment fragment;

    OpenGuestPlayerClickListener(PlayersSelectionTypeFragment_ViewBinding binding, PlayersSelectionTypeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.openGuestPlayer();
    }
}
