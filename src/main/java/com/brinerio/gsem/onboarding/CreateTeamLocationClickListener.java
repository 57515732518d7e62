/*
 * Relays a debounced click on the location field to
 * CreateTeamLocationFragment.onTeamLocationClicked; a second tap too close to the first is
 * ignored, so only one handling runs per burst.
 */
package com.brinerio.gsem.onboarding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateTeamLocationClickListener extends DebouncingOnClickListener {
    final CreateTeamLocationFragment_ViewBinding binding;
    final CreateTeamLocationFragment fragment;

    @Override
    public void doClick(View view) {
        this.fragment.onTeamLocationClicked();
    }

    CreateTeamLocationClickListener(CreateTeamLocationFragment_ViewBinding createTeamLocationFragment_ViewBinding, CreateTeamLocationFragment createTeamLocationFragment) {
        super();
        this.binding = createTeamLocationFragment_ViewBinding;
        this.fragment = createTeamLocationFragment;
    }

}
