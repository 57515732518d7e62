/*
 * Butter Knife debounced click handler that calls skipAll on the fragment; the base class filters
 * out rapid repeat clicks.
 */
package com.brinerio.gsem.match;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SkipAllClickListener extends DebouncingOnClickListener {
    final AddNewPlayersFragment_ViewBinding binding;
    final AddNewPlayersFragment fragment;

    SkipAllClickListener(AddNewPlayersFragment_ViewBinding binding, AddNewPlayersFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.skipAll();
    }
}
