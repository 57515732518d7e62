package com.brinerio.gsem.onboarding;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards a click on the bound view to the match-success fragment's btnOKClicked. The view passed
 * in is ignored.
 */
class CreateMatchSuccessOkListener extends b_2 {
    final CreateMatchSuccessFragment_ViewBinding binding;
    final CreateMatchSuccessFragment fragment;

    @Override
    public void a(View view) {
        this.fragment.btnOKClicked();
    }

    CreateMatchSuccessOkListener(CreateMatchSuccessFragment_ViewBinding createMatchSuccessFragment_ViewBinding, CreateMatchSuccessFragment createMatchSuccessFragment) {
        super();
        this.binding = createMatchSuccessFragment_ViewBinding;
        this.fragment = createMatchSuccessFragment;
    }

}
