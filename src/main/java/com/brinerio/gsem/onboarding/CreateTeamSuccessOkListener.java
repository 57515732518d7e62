/*
 * Forwards a debounced tap on the OK view to CreateTeamSuccessFragment.btnOKClicked, with the
 * fragment and its binding held as final fields set once in the constructor.
 */
package com.brinerio.gsem.onboarding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateTeamSuccessOkListener extends DebouncingOnClickListener {
    final CreateTeamSuccessFragment_ViewBinding binding;
    final CreateTeamSuccessFragment fragment;

    @Override
    public void doClick(View view) {
        this.fragment.btnOKClicked();
    }

    CreateTeamSuccessOkListener(CreateTeamSuccessFragment_ViewBinding createTeamSuccessFragment_ViewBinding, CreateTeamSuccessFragment createTeamSuccessFragment) {
        super();
        this.binding = createTeamSuccessFragment_ViewBinding;
        this.fragment = createTeamSuccessFragment;
    }

}
