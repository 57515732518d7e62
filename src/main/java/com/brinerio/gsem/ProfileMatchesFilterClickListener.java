/*
 * Sends each debounced click on its view to ProfileMatchesFragment.filterMatches(). The listener
 * keeps the binding that created it alongside the fragment reference for as long as it lives.
 */
package com.brinerio.gsem;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileMatchesFilterClickListener extends DebouncingOnClickListener {
    final ProfileMatchesFragment_ViewBinding binding;
    final ProfileMatchesFragment fragment;

    ProfileMatchesFilterClickListener(ProfileMatchesFragment_ViewBinding profileMatchesFragment_ViewBinding, ProfileMatchesFragment profileMatchesFragment) {
        binding = profileMatchesFragment_ViewBinding;
        fragment = profileMatchesFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.filterMatches();
    }
}
