/*
 * Forwards a debounced tap on the team image to CreateTeamInfoFragment.onImageClick;
 * DebouncingOnClickListener drops taps that land too soon after the previous one.
 */
package com.brinerio.gsem.onboarding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateTeamInfoImageClickListener extends DebouncingOnClickListener {
    final CreateTeamInfoFragment_ViewBinding binding;
    final CreateTeamInfoFragment fragment;

    @Override
    public void doClick(View view) {
        this.fragment.onImageClick();
    }

    CreateTeamInfoImageClickListener(CreateTeamInfoFragment_ViewBinding createTeamInfoFragment_ViewBinding, CreateTeamInfoFragment createTeamInfoFragment) {
        super();
        this.binding = createTeamInfoFragment_ViewBinding;
        this.fragment = createTeamInfoFragment;
    }

}
