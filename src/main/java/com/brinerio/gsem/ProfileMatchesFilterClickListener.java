package com.brinerio.gsem;

import android.view.View;

import butterknife.a.b_2;

/**
 * Click handler created by the view binding; clicks are forwarded to
 * ProfileMatchesFragment.filterMatches().
 */
class ProfileMatchesFilterClickListener extends b_2 {
    final ProfileMatchesFragment_ViewBinding binding;
    final ProfileMatchesFragment fragment;

    ProfileMatchesFilterClickListener(ProfileMatchesFragment_ViewBinding profileMatchesFragment_ViewBinding, ProfileMatchesFragment profileMatchesFragment) {
        binding = profileMatchesFragment_ViewBinding;
        fragment = profileMatchesFragment;
    }

    @Override
    public void a(View view) {
        fragment.filterMatches();
        throw null;
    }
}
