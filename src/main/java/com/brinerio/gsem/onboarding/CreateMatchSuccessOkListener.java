/*
 * Hands a debounced tap on the OK view to CreateMatchSuccessFragment.btnOKClicked; closely spaced
 * repeat taps are swallowed by DebouncingOnClickListener, and all behavior past the call lives in
 * the fragment.
 */
package com.brinerio.gsem.onboarding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateMatchSuccessOkListener extends DebouncingOnClickListener {
    final CreateMatchSuccessFragment_ViewBinding binding;
    final CreateMatchSuccessFragment fragment;

    @Override
    public void doClick(View view) {
        this.fragment.btnOKClicked();
    }

    CreateMatchSuccessOkListener(CreateMatchSuccessFragment_ViewBinding createMatchSuccessFragment_ViewBinding, CreateMatchSuccessFragment createMatchSuccessFragment) {
        super();
        this.binding = createMatchSuccessFragment_ViewBinding;
        this.fragment = createMatchSuccessFragment;
    }

}
