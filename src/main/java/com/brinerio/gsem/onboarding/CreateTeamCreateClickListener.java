/*
 * Sends a debounced click on the create control to CreateTeamLocationFragment.onClickCreateTeam,
 * so a quick double tap cannot start team creation twice; the binding that built this listener is
 * kept with the fragment.
 */
package com.brinerio.gsem.onboarding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateTeamCreateClickListener extends DebouncingOnClickListener {
    final CreateTeamLocationFragment_ViewBinding binding;
    final CreateTeamLocationFragment fragment;

    @Override
    public void doClick(View view) {
        this.fragment.onClickCreateTeam();
    }

    CreateTeamCreateClickListener(CreateTeamLocationFragment_ViewBinding createTeamLocationFragment_ViewBinding, CreateTeamLocationFragment createTeamLocationFragment) {
        super();
        this.binding = createTeamLocationFragment_ViewBinding;
        this.fragment = createTeamLocationFragment;
    }

}
