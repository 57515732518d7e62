package com.brinerio.gsem.onboarding;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards a click to onTeamLocationClicked. It shares its fragment type with
 * CreateTeamCreateClickListener but triggers a different action.
 */
class CreateTeamLocationClickListener extends b_2 {
    final CreateTeamLocationFragment_ViewBinding binding;
    final CreateTeamLocationFragment fragment;

    @Override
    public void a(View view) {
        this.fragment.onTeamLocationClicked();
    }

    CreateTeamLocationClickListener(CreateTeamLocationFragment_ViewBinding createTeamLocationFragment_ViewBinding, CreateTeamLocationFragment createTeamLocationFragment) {
        super();
        this.binding = createTeamLocationFragment_ViewBinding;
        this.fragment = createTeamLocationFragment;
    }

}
