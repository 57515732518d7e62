package com.brinerio.gsem.onboarding;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards a click on the bound view to the fragment's onClickNext. The clicked view itself is not
 * used.
 */
class CreateTeamInfoNextClickListener extends b_2 {
    final CreateTeamInfoFragment_ViewBinding binding;
    final CreateTeamInfoFragment fragment;

    @Override
    public void a(View view) {
        this.fragment.onClickNext();
    }

    CreateTeamInfoNextClickListener(CreateTeamInfoFragment_ViewBinding createTeamInfoFragment_ViewBinding, CreateTeamInfoFragment createTeamInfoFragment) {
        super();
        this.binding = createTeamInfoFragment_ViewBinding;
        this.fragment = createTeamInfoFragment;
    }

}
