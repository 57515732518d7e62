package com.brinerio.gsem.onboarding;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards a click on the bound view to the fragment's btnOKClicked. The view passed in is
 * ignored.
 */
class CreateTeamSuccessOkListener extends b_2 {
    final CreateTeamSuccessFragment_ViewBinding binding;
    final CreateTeamSuccessFragment fragment;

    @Override
    public void a(View view) {
        this.fragment.btnOKClicked();
    }

    CreateTeamSuccessOkListener(CreateTeamSuccessFragment_ViewBinding createTeamSuccessFragment_ViewBinding, CreateTeamSuccessFragment createTeamSuccessFragment) {
        super();
        this.binding = createTeamSuccessFragment_ViewBinding;
        this.fragment = createTeamSuccessFragment;
    }

}
