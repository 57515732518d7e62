/*
 * Forwards a debounced tap to the replace-player fragment's invitePlayers method, and the
 * ButterKnife base class ignores repeated taps until clicks are re-enabled.
 */
package com.brinerio.gsem.replaceplayer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InvitePlayersClickListener extends DebouncingOnClickListener {
    final ReplacePlayerFragment_ViewBinding binding;
    final ReplacePlayerFragment fragment;

    InvitePlayersClickListener(ReplacePlayerFragment_ViewBinding binding,
                               ReplacePlayerFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.invitePlayers();
    }
}
